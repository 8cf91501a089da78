package cn.syrobex.android.danai.chat;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final ChatPanel owner;

	RefreshClickListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		// Starts a photo capture through the owning chat panel.
		owner.takePhoto();
	}
}
