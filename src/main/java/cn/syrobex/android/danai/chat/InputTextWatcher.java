package cn.syrobex.android.danai.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.syrobex.android.danai.R;

class InputTextWatcher implements TextWatcher {

	final ChatPanel owner;

	InputTextWatcher(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void afterTextChanged(final Editable s) {
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	/**
	 * Reads the field itself rather than the passed text. Empty input shows the normal background
	 * and the menu button; any text shows the focus background and the send button.
	 */
	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		if (ChatPanel.inputEdit.getText().toString().equals("")) {
			owner.focusRoot.setBackgroundResource(R.drawable.message_input_normal);
			owner.menuButton.setVisibility(View.VISIBLE);
			owner.sendButton.setVisibility(View.GONE);
		} else {
			owner.focusRoot.setBackgroundResource(R.drawable.message_input_focus);
			owner.menuButton.setVisibility(View.GONE);
			owner.sendButton.setVisibility(View.VISIBLE);
		}
	}
}
