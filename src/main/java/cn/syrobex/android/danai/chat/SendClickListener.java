/*
 * Sends the input field's text through MessageSender and clears the field; unlike the Enter key
 * path, it does not skip empty text.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

import cn.syrobex.android.danai.gesture.MessageSender;

class SendClickListener implements View.OnClickListener {

	final ChatPanel owner;

	SendClickListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		MessageSender.sendText(ChatPanel.inputEdit.getText().toString());
		ChatPanel.inputEdit.setText("");
	}
}
