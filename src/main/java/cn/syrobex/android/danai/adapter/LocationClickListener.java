/*
 * On a tap, opens BaiduMapActivity at the latitude and longitude of a location message. It marks
 * the launch as coming from a message and says whether the message was sent or received.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.BaiduMapActivity;

import com.easemob.chat.EMMessage;
import com.easemob.util.LatLng;

class LocationClickListener implements View.OnClickListener {

  final ChatAdapter owner;
  EMMessage message;
  LatLng location;

  public LocationClickListener(ChatAdapter owner, EMMessage message, LatLng loc) {
    this.owner = owner;
    this.message = message;
    location = loc;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.context, BaiduMapActivity.class);
    // Tells the map screen that it was opened to show a message's location.
    intent.putExtra("fromMsg", true);
    intent.putExtra("latitude", location.latitude);
    intent.putExtra("longitude", location.longitude);
    // Any direction other than SEND puts isSend false.
    if (message.direct == EMMessage.Direct.SEND) {
      intent.putExtra("isSend", true);
    } else {
      intent.putExtra("isSend", false);
    }

    owner.context.startActivity(intent);

  }

}
