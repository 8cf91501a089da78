/*
 * Cancel listener for NewRemindActivity's date-time picker. onAction does nothing, so the reminder
 * time fields keep their values.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateTimeActionListener;

class RemindTimeCancelListener implements DateTimeActionListener {
	final NewRemindActivity activity;

	RemindTimeCancelListener(NewRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
	}
}
