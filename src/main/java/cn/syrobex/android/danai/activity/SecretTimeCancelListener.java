/*
 * Cancel listener for NewSecretActivity's date-time picker. onAction does nothing, so the
 * open-time fields keep their values.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateTimeActionListener;

class SecretTimeCancelListener implements DateTimeActionListener {
	final NewSecretActivity activity;

	SecretTimeCancelListener(NewSecretActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAction() {
	}
}
