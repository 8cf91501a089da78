/*
 * Supplies three pages to a ViewPager, each a MainTabFragment created with its own page index.
 */
package cn.syrobex.android.danai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.syrobex.android.danai.fragment.MainTabFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Positions 0 to 2 all build the page the same way. Any other position yields null, but
		// the ViewPager asks only below getCount's fixed 3.
		switch (position) {
			case 0:
				fragment = MainTabFragment.newInstance(position);
				break;
				
			case 1:
				fragment = MainTabFragment.newInstance(position);
				break;
				
			case 2:
				fragment = MainTabFragment.newInstance(position);
				break;
				
			default:
				break;
		}

		return fragment;
	}
}
