/*
 * Opens BaiduMapActivity at a location message's coordinates when its row is tapped. Along with
 * latitude and longitude it passes fromMsg and an isSend flag saying whether this side sent the
 * message.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.BaiduMapActivity;

import com.easemob.chat.EMMessage;
import com.easemob.util.LatLng;

class ChatLogLocationClickListener implements View.OnClickListener {

	LatLng location;
	EMMessage message;
	final MessageAdapter adapter;

	public ChatLogLocationClickListener(MessageAdapter adapter, EMMessage message, LatLng loc) {
		this.adapter = adapter;
		this.message = message;
		location = loc;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, BaiduMapActivity.class);
		intent.putExtra("fromMsg", true);
		intent.putExtra("latitude", location.latitude);
		intent.putExtra("longitude", location.longitude);

		// isSend is true only for Direct.SEND; any other direction passes false.
		if (message.direct == EMMessage.Direct.SEND) 
			intent.putExtra("isSend", true);
		else 
			intent.putExtra("isSend", false);

		adapter.context.startActivity(intent);
	}

}
