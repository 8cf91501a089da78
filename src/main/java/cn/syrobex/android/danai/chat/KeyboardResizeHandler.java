/*
 * Applies the size changes that KeyboardResizeListener posts as message 1, on this handler's
 * thread.
 */
package cn.syrobex.android.danai.chat;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.syrobex.android.danai.R;

@SuppressLint("HandlerLeak")
class KeyboardResizeHandler extends Handler {

	final ChatPanel owner;

	KeyboardResizeHandler(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void handleMessage(final Message message) {
		switch (message.what) {
		case 1:
			// arg1 1 (the height grew) shows the loading progress; arg1 2 (the height shrank)
			// hides it, closes the emoji and extra panels, and resets the emoji button.
			if (message.arg1 == 1) {
				ChatPanel.activity.findViewById(R.id.chat_loading_progress).setVisibility(View.VISIBLE);
			} else if (message.arg1 == 2) {
				ChatPanel.activity.findViewById(R.id.chat_loading_progress).setVisibility(View.GONE);
				ChatPanel.emojiButton.setBackgroundResource(R.drawable.message_btn_emoji);
				ChatPanel.emojiPanel.setVisibility(View.GONE);
				ChatPanel.extraPanel.setVisibility(View.GONE);
			}
			break;
		// Other message codes are ignored.
		default:
			break;
		}
		super.handleMessage(message);
	}
}
