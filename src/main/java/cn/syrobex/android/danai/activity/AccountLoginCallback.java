/*
 * Receives the result of an AVUser login made during the password change in
 * SetAccountSafeActivity. It carries the old and new password through to the next step, so the
 * activity does not have to hold them while the login is pending.
 */
package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

class AccountLoginCallback extends LogInCallback {
	private final String oldPassword;
	private final String newPassword;

	final SetAccountSafeActivity accountSafeActivity;

	AccountLoginCallback(SetAccountSafeActivity accountSafeActivity, String oldPassword,
			String newPassword) {
		this.accountSafeActivity = accountSafeActivity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	@Override
	public void done(AVUser user, AVException e) {
		// A non-null user means the login worked. The progress dialog is left open here because
		// updatePassword continues the same flow; only the failure branch dismisses it before
		// handing the AVException to handleSyncError.
		if (user != null) {
			accountSafeActivity.updatePassword(user, oldPassword, newPassword);
		} else {
			accountSafeActivity.progressDialog.dismiss();
			accountSafeActivity.handleSyncError(e);
		}
	}
}
