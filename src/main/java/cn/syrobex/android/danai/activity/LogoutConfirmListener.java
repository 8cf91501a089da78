/*
 * Runs when the user confirms logout. It logs the account out, opens LoginActivity, and then
 * finishes both MainActivity.currentActivity and the settings screen.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class LogoutConfirmListener implements ConfirmDialogCallback {
	final SetActivity settingsActivity;

	LogoutConfirmListener(SetActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onConfirm() {
		settingsActivity.logoutAccount();
		settingsActivity.openActivity(LoginActivity.class);
		// Finishing both activities after LoginActivity starts removes them from the back stack,
		// so pressing Back from login does not return to them.
		MainActivity.currentActivity.finish();
		settingsActivity.finish();
	}
}
