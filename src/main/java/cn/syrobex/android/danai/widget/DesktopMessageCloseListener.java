package cn.syrobex.android.danai.widget;

import android.view.View;

/**
 * Close button of the floating message window: it collapses the expanded area, then removes the
 * floating view from the window manager.
 */
class DesktopMessageCloseListener implements View.OnClickListener {
	
	final DesktopMessageWindow window;
	
	DesktopMessageCloseListener(DesktopMessageWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
	    if (window.expandLayout.getVisibility() == View.VISIBLE) {
            window.expandLayout.setVisibility(View.INVISIBLE);
        }
		// Removes the view without the isShown() check that hideWindow() makes.
		DesktopMessageWindow.windowManager.removeView(DesktopMessageWindow.floatingView);
	}

}
