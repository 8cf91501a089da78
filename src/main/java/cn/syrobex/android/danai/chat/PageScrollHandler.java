/*
 * Advances the home pager one page for each message 0 and reschedules itself, so the loop runs
 * until stopAutoScroll removes the message.
 */
package cn.syrobex.android.danai.chat;

import android.os.Handler;
import android.os.Message;

class PageScrollHandler extends Handler {

	@Override
	public void handleMessage(final Message message) {
		switch (message.what) {
		case 0:
			int count = HomeManager.pageViews.size();
			int i = HomeManager.pager.getCurrentItem();
			// Wraps after the last page: e.g. with four pages, 0→1→2→3 with 5 s waits, then 3
			// jumps to 0 and the next step follows at once.
			if (i + 1 == count) {
				i = 0;
			} else {
				i++;
			}
			// Jump back to the first page without animation, animate all other steps
			if (i == 0 && count > 1) {
				HomeManager.pager.setCurrentItem(i, false);
				sendEmptyMessageDelayed(0, 0);
			} else {
				HomeManager.pager.setCurrentItem(i, true);
				sendEmptyMessageDelayed(0, 5000);
			}
			break;
		default:
			break;
		}
	}
}
