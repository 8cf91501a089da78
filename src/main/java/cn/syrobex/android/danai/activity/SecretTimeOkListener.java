package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateTimeActionListener;

class SecretTimeOkListener implements DateTimeActionListener {
	final NewSecretActivity activity;

	SecretTimeOkListener(NewSecretActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Empty. Runs on OK before the dialog closes; SecretTimePickListener then takes the picked time.
	 */
	@Override
	public void onAction() {
	}
}
