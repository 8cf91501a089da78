/*
 * Date dialog action listener for SetLoveTimeActivity whose action does nothing.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateDialogActionListener;

class LoveTimeDismissListener implements DateDialogActionListener {
	final SetLoveTimeActivity loveTimeActivity;

	LoveTimeDismissListener(SetLoveTimeActivity loveTimeActivity) {
		this.loveTimeActivity = loveTimeActivity;
	}

	/**
	 * Leaves the activity's stored year, month, day and label untouched.
	 */
	@Override
	public void onAction() {

	}
}
