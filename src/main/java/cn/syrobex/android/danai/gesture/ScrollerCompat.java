/*
 * Gives callers one fling-and-poll scroller across Android versions. Callers get an instance from
 * create, start a fling, then call computeOffset repeatedly and read the current X and Y until it
 * returns false.
 */
package cn.syrobex.android.danai.gesture;

import android.content.Context;
import android.os.Build;

public abstract class ScrollerCompat {
	// OverScroller is only available from API 9; older devices fall back to Scroller
	public static ScrollerCompat create(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return new ScrollerLegacy(context);			
		} else {
			return new OverScrollerCompat(context);
		}
	}
	
	public abstract void fling(int startX, int startY, int velX, int velY, int minX,
			int maxX, int minY, int maxY, int overX, int overY);
	
	public abstract void forceFinished(boolean finished);
	
	public abstract boolean computeOffset();
	
	public abstract int getCurrentX();
	
	public abstract int getCurrentY();
}
