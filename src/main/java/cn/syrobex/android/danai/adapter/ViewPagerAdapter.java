/*
 * Pages a fixed list of prebuilt views. Each page's key object is the view itself, added to the
 * container when instantiated and removed when destroyed.
 */
package cn.syrobex.android.danai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	private ArrayList<View> views;
	
	public ViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {  
		container.addView(views.get(position));
		return views.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return view == object;
	}
}
