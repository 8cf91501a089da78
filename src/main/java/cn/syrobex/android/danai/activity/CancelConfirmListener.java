package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class CancelConfirmListener implements ConfirmDialogCallback {
	final SetActivity settingsActivity;

	CancelConfirmListener(SetActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	/**
	 * Confirming does nothing and changes no state.
	 */
	@Override
	public void onConfirm() {

	}
}
