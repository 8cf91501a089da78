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
	public void afterTextChanged(final Editable string) {
	}

	@Override
	public void beforeTextChanged(final CharSequence string, final int one, final int two, final int three) {
	}

	/**
	 * Reads the field itself rather than the passed text. Empty input shows the normal background
	 * and the camera button; any text shows the focus background and the album button.
	 */
	@Override
	public void onTextChanged(final CharSequence string, final int one, final int two, final int three) {
		if (ChatPanel.inputEdit.getText().toString().equals("")) {
			owner.focusRoot.setBackgroundResource(R.drawable.message_input_normal);
			owner.cameraButton.setVisibility(View.VISIBLE);
			owner.albumButton.setVisibility(View.GONE);
		} else {
			owner.focusRoot.setBackgroundResource(R.drawable.message_input_focus);
			owner.cameraButton.setVisibility(View.GONE);
			owner.albumButton.setVisibility(View.VISIBLE);
		}
	}
}
