package cn.syrobex.android.danai.gesture;

import android.graphics.RectF;

/**
 * Receives the rectangle each time it changes.
 */
public interface RectCallback {
	public void onRectChanged(RectF rect);
}
