/*
 * Switches the chat input between text and voice. Hiding the text row shows the hold-to-talk area
 * and closes both panels and the keyboard. The reverse restores the text row, focuses the field
 * and hides the talk area.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

import cn.syrobex.android.danai.R;

class VoiceModeToggleListener implements View.OnClickListener {

	final ChatPanel owner;

	VoiceModeToggleListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		if (owner.focusRoot.getVisibility() == View.VISIBLE) {
			owner.voiceButton.setBackgroundResource(R.drawable.message_btn_voice);
			owner.focusRoot.setVisibility(View.GONE);
			owner.touchArea.setVisibility(View.VISIBLE);
			ChatPanel.emojiPanel.setVisibility(View.GONE);
			ChatPanel.extraPanel.setVisibility(View.GONE);
			ChatPanel.hideKeyboard();
		} else {
			owner.voiceButton.setBackgroundResource(R.drawable.message_btn_key);
			owner.focusRoot.setVisibility(View.VISIBLE);
			ChatPanel.inputEdit.requestFocus();
			owner.touchArea.setVisibility(View.GONE);
		}
	}
}
