/*
 * Builds and drives the home page: a header pager of background images with three page dots, an
 * auto-scroll timer, and a circle menu whose items open popups. State is static, so the handler
 * and the listeners in this package can reach it. init must run first: layoutViews sets the item
 * height the popups use, and initPager creates the pager and dots that refreshPages,
 * startAutoScroll and the dot listener touch. refreshPages later rebuilds the pages from the
 * current images.
 */
package cn.syrobex.android.danai.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.adapter.ViewPagerAdapter;
import cn.syrobex.android.danai.util.DimenUtil;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.widget.CircleMenuItem;
import cn.syrobex.android.danai.widget.CircleMenuLayout;
import cn.syrobex.android.danai.widget.FixedSpeedScroller;
import cn.syrobex.android.danai.widget.LocationPopup;
import cn.syrobex.android.danai.widget.NoScrollViewPager;
import cn.syrobex.android.danai.widget.RemindPopup;
import cn.syrobex.android.danai.widget.SecretPopup;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HomeManager {

	/**
	 * Set by each constructor call and shared by every static member.
	 */
	static Activity activity;

	static NoScrollViewPager pager;
	/**
	 * One shared handler; message 0 drives the auto-scroll loop.
	 */
	@SuppressLint("HandlerLeak")
	private static Handler handler = new PageScrollHandler();

	LocationPopup locationPopup;
	RemindPopup remindPopup;
	SecretPopup secretPopup;

	/**
	 * Side of a menu item in pixels, set by layoutViews; MenuItemClickTask uses it to offset
	 * popups.
	 */
	int itemHeight = 0;
	/**
	 * Number of pages built from images; 0 means the four default pages are shown instead.
	 */
	static int pageCount = 0;
	static ArrayList<View> pageViews;
	private static ViewPagerAdapter pageAdapter;
	private FixedSpeedScroller scroller;
	/**
	 * Three page dots, found in initPager.
	 */
	static ImageView[] dots;

	/**
	 * The four images sized in layoutViews' loop, in this order.
	 */
	private int[] imageIds = new int[] { R.id.menu_center_circle_left, R.id.menu_center_circle_middle,
			R.id.menu_center_circle_right, R.id.menu_center_circle_focus };

	public HomeManager(Activity act) {
		activity = act;
	}

	/**
	 * Replaces the pages with the current images, then hides dots to match the new count.
	 */
	public static void refreshPages() {
		pageViews = ImageHelper.buildHomeImageViews(activity);
		pageAdapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(pageAdapter);
		pager.setCurrentItem(0);
		pageCount = pageViews.size();
		// Dots are made visible again because an earlier count of 1 or 3 may have hidden some.
		dots[0].setVisibility(View.VISIBLE);
		dots[1].setVisibility(View.VISIBLE);
		dots[2].setVisibility(View.VISIBLE);
		// With no images, falls back to the four built-in pages. pageCount stays 0, which
		// HomePageDotListener treats like four pages.
		if (pageCount == 0) {
			showDefaultPages();
		} else if (pageCount == 1) {
			dots[0].setVisibility(View.GONE);
			dots[1].setVisibility(View.GONE);
			dots[2].setVisibility(View.GONE);
		} else if (pageCount == 3) {
			dots[2].setVisibility(View.GONE);
		}
	}

	@SuppressLint("InflateParams")
	private static void addPageView(final ArrayList<View> array, final int resid) {
		// Each page is a freshly inflated view holding one drawable.
		View view = LayoutInflater.from(activity).inflate(R.layout.view_home_bg, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.bg_image);
		imageView.setImageResource(resid);
		array.add(view);
	}

	public static void startAutoScroll() {
		// The first step comes after 2 s; PageScrollHandler then reschedules itself.
		handler.sendEmptyMessageDelayed(0, 2000);
	}

	private void layoutViews(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
		RelativeLayout imagePager = (RelativeLayout) view.findViewById(R.id.pager_layout);
		// With the 16:9 height below, e.g. a 1080 px wide screen gives a 607 px header.
		ViewGroup.LayoutParams headerParams = imagePager.getLayoutParams();
		// 16:9 header
		headerParams.height = (int) ((double) mScreenWidth / 16 * 9);
		imagePager.setLayoutParams(headerParams);
		// The menu height is the screen width less 40 dp.
		int menuWidth = mScreenWidth - DimenUtil.dpToPx(activity, 40.0F);
		CircleMenuLayout mCircleMenuLayout = (CircleMenuLayout) view.findViewById(R.id.circlemenulayout);
		ViewGroup.LayoutParams cmParams = mCircleMenuLayout.getLayoutParams();
		cmParams.height = menuWidth;
		mCircleMenuLayout.setLayoutParams(cmParams);
		mCircleMenuLayout.setOnItemSelectedListener(new MenuItemSelectListener(this));
		// Items take about a third of the menu: e.g. a 1000 px menu gives 322 px items, and 146 px
		// for each of the four circle images.
		int menuItemWidth = (int) (menuWidth / 3.1);
		int menuItemHeight = (int) (menuWidth / 3.1);
		itemHeight = menuItemHeight;
		CircleMenuItem scheduleItem = (CircleMenuItem) view.findViewById(R.id.schedule_menu_item);
		ViewGroup.LayoutParams scheduleParams = scheduleItem.getLayoutParams();
		scheduleParams.height = menuItemHeight;
		scheduleParams.width = menuItemWidth;
		scheduleItem.setLayoutParams(scheduleParams);
		for (int i = 0; i < 4; i++) {
			ImageView item = (ImageView) view.findViewById(imageIds[i]);
			ViewGroup.LayoutParams params = item.getLayoutParams();
			params.width = (int) (menuItemWidth / 2.2);
			params.height = (int) (menuItemHeight / 2.2);
			item.setLayoutParams(params);
		}
	}

	public static void stopAutoScroll() {
		// Dropping the pending step stops the loop, since each step schedules the next.
		handler.removeMessages(0);
	}

	/**
	 * Creates the pager and dots; refreshPages and HomePageDotListener need this to have run first.
	 */
	@SuppressLint("InflateParams")
	private void initPager(View view) {
		pageViews = ImageHelper.buildHomeImageViews(activity);
		pageCount = pageViews.size();
		pager = (NoScrollViewPager) view.findViewById(R.id.bgpager);
		// Keeps up to three pages on either side built, so all four default pages stay alive.
		pager.setOffscreenPageLimit(3);
		pager.setOnPageChangeListener(new HomePageDotListener(this));
		if (pageCount == 0) {
			showDefaultPages();
		} else {
			pageAdapter = new ViewPagerAdapter(pageViews);
			pager.setAdapter(pageAdapter);
			pager.setCurrentItem(0);
		}
		// Swap the pager's private scroller for one with a slower page transition
		try {
			Field mScroller;
			// Reflection on ViewPager's private field; if it fails, the pager keeps its default
			// speed and the error is only printed.
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			scroller = new FixedSpeedScroller(pager.getContext(), new AccelerateInterpolator());
			// 3000 ms per page change.
			scroller.setScrollDuration(3000);
			mScroller.set(pager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A count of 1 or 3 hides dots; any other count leaves all three visible.
		dots = new ImageView[3];
		dots[0] = (ImageView) view.findViewById(R.id.circle1);
		dots[1] = (ImageView) view.findViewById(R.id.circle2);
		dots[2] = (ImageView) view.findViewById(R.id.circle3);
		if (pageCount == 1) {
			dots[0].setVisibility(View.GONE);
			dots[1].setVisibility(View.GONE);
			dots[2].setVisibility(View.GONE);
		} else if (pageCount == 3) {
			dots[2].setVisibility(View.GONE);
		}
	}

	private static void showDefaultPages() {
		// Appends to pageViews, which both callers reach only with a count of 0.
		addPageView(pageViews, R.drawable.home_bg_1);
		addPageView(pageViews, R.drawable.home_bg_2);
		addPageView(pageViews, R.drawable.home_bg_3);
		addPageView(pageViews, R.drawable.home_bg_1);
		pageAdapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(pageAdapter);
		pager.setCurrentItem(0);
	}

	public void init(final View view) {
		layoutViews(view);
		initPager(view);
		// Popups are built after layout, and MenuItemClickTask reads them through this instance.
		locationPopup = new LocationPopup(activity);
		remindPopup = new RemindPopup(activity);
		secretPopup = new SecretPopup(activity);
	}
}
