/*
 * Carries out a circle menu selection once its delay has passed. The three popup items open their
 * popup at the item view, offset by half and by 0.6 of the item height. The memorial day item
 * starts MemorialDayActivity.
 */
package cn.syrobex.android.danai.chat;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.MemorialDayActivity;

class MenuItemClickTask implements Runnable {

	final MenuItemSelectListener owner;
	private final String name;
	private final View anchor;

	MenuItemClickTask(MenuItemSelectListener selectListener, String menuName, View menuView) {
		owner = selectListener;
		name = menuName;
		anchor = menuView;
	}

	@Override
	public void run() {
		// Runs only while the main pager shows page 1; other names or pages do nothing.
		if (MainPagerHolder.getPager().getCurrentItem() == 1) {
			if (name.equals("在哪儿")) {
				// E.g. an item height of 322 gives offsets of 161 and 193.
				owner.owner.locationPopup.showAt(anchor, (int) (owner.owner.itemHeight * 0.5),
						(int) (owner.owner.itemHeight * 0.6));
			} else if (name.equals("提醒")) {
				owner.owner.remindPopup.showAt(anchor, (int) (owner.owner.itemHeight * 0.5),
						(int) (owner.owner.itemHeight * 0.6));
			} else if (name.equals("小秘密")) {
				owner.owner.secretPopup.showAt(anchor, (int) (owner.owner.itemHeight * 0.5),
						(int) (owner.owner.itemHeight * 0.6));
			} else if (name.equals("纪念日")) {
				Intent intent = new Intent(HomeManager.activity, MemorialDayActivity.class);
				HomeManager.activity.startActivity(intent);
			}
		}
	}
}
