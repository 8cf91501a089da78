/*
 * Handles touches on a DesktopMessageWindow's floating view. It keeps the gesture's start points
 * in that window's fields and moves the window through the class's static layout parameters and
 * window manager.
 */
package cn.syrobex.android.danai.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the desktop message window and saves where it is dropped; a tap shows or hides the
 * expanded part with the open and close buttons.
 */
class DesktopMessageTouchListener implements View.OnTouchListener {

	final DesktopMessageWindow window;

	DesktopMessageTouchListener(DesktopMessageWindow window) {
		this.window = window;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 手指在屏幕上的位置，y 去掉状态栏高度
		window.viewX = event.getRawX();
		window.viewY = event.getRawY() - window.getStatusBarHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			window.touchDownX = event.getX();
			window.touchDownY = event.getY();
			window.touchRawX = event.getRawX();
			window.touchRawY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Subtracting the touch point inside the view keeps the same spot under the finger.
			// For example, a raw x of 300 touched 40 px into the view puts the window's left edge
			// at 260.
			DesktopMessageWindow.layoutParams.x = (int) (window.viewX - window.touchDownX);
			DesktopMessageWindow.layoutParams.y = (int) (window.viewY - window.touchDownY);
			DesktopMessageWindow.windowManager.updateViewLayout(DesktopMessageWindow.floatingView, DesktopMessageWindow.layoutParams);
			break;
		case MotionEvent.ACTION_UP:
			int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
			// A move shorter than the touch slop on both axes counts as a tap; anything longer is
			// a drag, and its end position is saved.
			if (Math.abs(event.getRawX() - window.touchRawX) < slop && Math.abs(event.getRawY() - window.touchRawY) < slop) {
				window.expandLayout.setVisibility(window.expandLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
			} else {
				window.saveWindowPosition();
			}
			break;
		}
		// Every event is consumed, so the view keeps receiving the MOVE and UP events of its
		// gesture.
		return true;
	}
}
