/*
 * Defers each circle menu selection by 50 ms onto the selected view's message queue, where it runs
 * as a MenuItemClickTask.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

import cn.syrobex.android.danai.widget.CircleMenuItemSelectListener;

class MenuItemSelectListener implements CircleMenuItemSelectListener {

	final HomeManager owner;

	MenuItemSelectListener(HomeManager homeManager) {
		owner = homeManager;
	}

	@Override
	public void onItemSelected(final View view, final int position, final long id, final String name) {
		view.postDelayed(new MenuItemClickTask(this, name, view), 50);
	}
}
