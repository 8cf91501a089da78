/*
 * Updates the home page dots while the pager scrolls, lighting the dot for the current position.
 * It reads HomeManager's static count and dots, so HomeManager.initPager must have run.
 */
package cn.syrobex.android.danai.chat;

import android.support.v4.view.ViewPager;

import cn.syrobex.android.danai.R;

class HomePageDotListener implements ViewPager.OnPageChangeListener {

	final HomeManager owner;

	HomePageDotListener(HomeManager homeManager) {
		owner = homeManager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// A single page has its dots hidden, so nothing is changed.
		if (HomeManager.pageCount == 1) {
			return;
		}
		// The last page repeats the first one, so it lights the first dot
		for (int i = 0; i < 3; i++) {
			if (position == i) {
				HomeManager.dots[i].setImageResource(R.drawable.ic_focus);
			} else if (((HomeManager.pageCount == 4)||(HomeManager.pageCount == 0)) && (position == 3)) {
				HomeManager.dots[0].setImageResource(R.drawable.ic_focus);
				HomeManager.dots[2].setImageResource(R.drawable.ic_normal);
			} else if (HomeManager.pageCount == 3 && position == 2) {
				// With three pages, the third position lights the first dot and dims the second.
				HomeManager.dots[0].setImageResource(R.drawable.ic_focus);
				HomeManager.dots[1].setImageResource(R.drawable.ic_normal);
			} else {
				HomeManager.dots[i].setImageResource(R.drawable.ic_normal);
			}
		}
	}

	@Override
	public void onPageSelected(final int position) {
	}
}
