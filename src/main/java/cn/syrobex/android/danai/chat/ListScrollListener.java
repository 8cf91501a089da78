/*
 * Tracks in the shared ChatPanel.chatActive flag whether the chat list is scrolled to its bottom.
 */
package cn.syrobex.android.danai.chat;

import android.widget.AbsListView;

import cn.syrobex.android.danai.widget.DesktopMessageWindow;

class ListScrollListener implements AbsListView.OnScrollListener {

	final ChatPanel owner;

	ListScrollListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onScroll(final AbsListView view, final int first, final int count, final int total) {
		// The last visible item is the last item; an empty list (0 + 0 == 0) counts as being at
		// the bottom.
		if (first + count == total) {
			// Hides the desktop message window only on the change to the bottom, and only while
			// the first page is selected.
			if (!ChatPanel.chatActive && ChatPanel.firstPageSelected) {
				DesktopMessageWindow.hideWindow();
			}
			ChatPanel.chatActive = true;
		} else {
			ChatPanel.chatActive = false;
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}
}
