package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class LogoutCancelListener implements ConfirmDialogCallback {
	final SetActivity settingsActivity;

	LogoutCancelListener(SetActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	/**
	 * Cancelling the logout does nothing and changes no state.
	 */
	@Override
	public void onConfirm() {

	}
}
