/*
 * Opens ImageMenuActivity for the shown image, passing the activity's imagePath, read at click
 * time, and the message id as the extras "path" and "msgId".
 */
package cn.syrobex.android.danai.activity;

import android.content.Intent;
import android.view.View;

class OpenImageMenuClickListener implements View.OnClickListener {
	
	private final String msgId;
	final ShowBigImageActivity activity;
	
	OpenImageMenuClickListener(ShowBigImageActivity activity, String msgId) {
		this.activity = activity;
		this.msgId = msgId;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ImageMenuActivity.class);
		intent.putExtra("path", activity.imagePath);
		intent.putExtra("msgId", msgId);
		activity.startActivity(intent);
	}

}
