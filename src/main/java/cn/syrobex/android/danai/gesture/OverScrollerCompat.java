/*
 * Adapts android.widget.OverScroller to ScrollerCompat by passing each call straight through,
 * overscroll distances included. ScrollerCompat.create picks it on API 9 and above.
 */
package cn.syrobex.android.danai.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
class OverScrollerCompat extends ScrollerCompat {
	private OverScroller scroller;
	
	public OverScrollerCompat(Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public void fling(int startX, int startY, int velX, int velY, int minX,
			int maxX, int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY, overX, overY);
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
