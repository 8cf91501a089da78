package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateTimeActionListener;

class SecretPickerCancelListener implements DateTimeActionListener {
	final NewSecretActivity activity;

	SecretPickerCancelListener(NewSecretActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Empty. Cancelling keeps the previous open time and its text.
	 */
	@Override
	public void onAction() {
	}
}
