/*
 * Toggles the emoji panel from its button. Opening it hides the keyboard and the extra panel, so
 * only one panel shows at a time. Closing it also resets the emoji pager.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

import cn.syrobex.android.danai.R;

class EmojiPanelToggleListener implements View.OnClickListener {

	final ChatPanel owner;

	EmojiPanelToggleListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		if (ChatPanel.emojiPanel.getVisibility() == View.GONE) {
			ChatPanel.hideKeyboard();
			ChatPanel.extraPanel.setVisibility(View.GONE);
			ChatPanel.emojiButton.setBackgroundResource(R.drawable.message_btn_emoji_key);
			ChatPanel.emojiPanel.setVisibility(View.VISIBLE);
		} else {
			ChatPanel.emojiButton.setBackgroundResource(R.drawable.message_btn_emoji);
			ChatPanel.emojiPanel.setVisibility(View.GONE);
			// The panel next opens on the first emoji page.
			ChatPanel.emojiPager.setCurrentItem(0);
		}
	}
}
