/*
 * Forwards a tap on its view to the owning ChatPanel's takePhoto.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

	final ChatPanel owner;

	TakePhotoClickListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		owner.takePhoto();
	}
}
