/*
 * Sends the input text when Enter is pressed and the enter-to-send setting is on, then clears the
 * field.
 */
package cn.syrobex.android.danai.chat;

import android.view.KeyEvent;
import android.view.View;

import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.util.SettingsSwitches;

class EnterKeyListener implements View.OnKeyListener{

	final ChatPanel owner;

	EnterKeyListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean result =false;
		if ((keyCode == KeyEvent.KEYCODE_ENTER) && SettingsSwitches.isEnterSendEnabled(ChatPanel.activity)) {
			String text = ChatPanel.inputEdit.getText().toString();
			// Empty input still consumes the key, so Enter inserts no newline while the setting is
			// on.
			if (text.equals("")) {
				result = true;
			} else {
				MessageSender.sendText(text);
				ChatPanel.inputEdit.setText("");
				result = true;
			}
		}
		// False lets every other key, and Enter with the setting off, reach the field as usual.
		return result;
	}
}
