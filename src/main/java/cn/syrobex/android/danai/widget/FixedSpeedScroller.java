package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls all take the same time, whatever duration the caller asks for.
 */
public class FixedSpeedScroller extends Scroller {

	private int scrollDuration = 250;

	public FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	/** 每次滚动的时长（毫秒） */
	public void setScrollDuration(int duration) {
		scrollDuration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}
}
