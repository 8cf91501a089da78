/*
 * PagerAdapter over a fixed list of prebuilt page views. instantiateItem adds the view at a
 * position to the container and returns that same view as its key, and destroyItem removes it
 * again.
 */
package cn.syrobex.android.danai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

  private List<View> pages;
  
  public ImagePagerAdapter(List<View> pages) {
    this.pages = pages;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes by position, so the list must keep its order while the pager is showing it.
    container.removeView(pages.get(position));
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(pages.get(position));
    return pages.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity comparison works because instantiateItem returns the page view itself as the key.
    return view == object;
  }

}
