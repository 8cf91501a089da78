/*
 * Dismiss listener for NewMemorialDayActivity's date dialog. onAction is empty, so closing the
 * dialog leaves the activity's date fields untouched.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateDialogActionListener;

class MemorialDayDismissListener implements DateDialogActionListener {
	final NewMemorialDayActivity activity;

	MemorialDayDismissListener(NewMemorialDayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
	}
}
