/*
 * Toggles the extra panel. Opening it hides the keyboard and closes the emoji panel, resetting its
 * button and page, so only one panel shows.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

import cn.syrobex.android.danai.R;

class MenuToggleListener implements View.OnClickListener {

	final ChatPanel owner;

	MenuToggleListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onClick(final View view) {
		if (ChatPanel.extraPanel.getVisibility() == View.GONE) {
			ChatPanel.hideKeyboard();
			ChatPanel.emojiButton.setBackgroundResource(R.drawable.message_btn_emoji);
			ChatPanel.emojiPanel.setVisibility(View.GONE);
			ChatPanel.emojiPager.setCurrentItem(0);
			ChatPanel.extraPanel.setVisibility(View.VISIBLE);
		} else {
			// Closing leaves the keyboard and the emoji panel as they are.
			ChatPanel.extraPanel.setVisibility(View.GONE);
		}
	}
}
