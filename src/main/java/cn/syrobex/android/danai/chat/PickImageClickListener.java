/*
 * Forwards a tap on its view to the owning ChatPanel's pickImage.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {

	final ChatPanel owner;

	PickImageClickListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		owner.pickImage();
	}
}
