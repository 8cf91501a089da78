/*
 * Adapts the older android.widget.Scroller to ScrollerCompat for devices below API 9, passing each
 * call through unchanged.
 */
package cn.syrobex.android.danai.gesture;

import android.content.Context;
import android.widget.Scroller;

class ScrollerLegacy extends ScrollerCompat {
	private Scroller scroller;
	
	public ScrollerLegacy(Context context) {
		scroller = new Scroller(context);
	}

	@Override
	public void fling(int startX, int startY, int velX, int velY, int minX,
			int maxX, int minY, int maxY, int overX, int overY) {
		// Scroller takes no overscroll range, so overX and overY are dropped and the fling is held
		// within the min and max bounds.
		scroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY);
	}

	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	@Override
	public boolean computeOffset() {
		return scroller.computeScrollOffset();
	}

	@Override
	public int getCurrentX() {
		return scroller.getCurrX();
	}

	@Override
	public int getCurrentY() {
		return scroller.getCurrY();
	}
}
