package cn.syrobex.android.danai.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class LongPressListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomGestureHelper owner;
	LongPressListener(ZoomGestureHelper controller) {
        owner = controller;
    }
	@Override
	public void onLongPress(MotionEvent e) {
		// Nothing happens unless a long-click listener is set; the view passed in comes from the
		// owner's view reference.
		if (owner.longClickListener != null) {
			owner.longClickListener.onLongClick(owner.viewRef.get());
		}
		
	}
}
