/*
 * Finishes the password change flow in SetAccountSafeActivity once the server answers the update
 * request.
 */
package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.UpdatePasswordCallback;

class PasswordUpdateCallback extends UpdatePasswordCallback {

	final SetAccountSafeActivity accountSafeActivity;

	PasswordUpdateCallback(SetAccountSafeActivity accountSafeActivity) {
		this.accountSafeActivity = accountSafeActivity;
	}

	@Override
	public void done(AVException e) {
		// A null exception means the update succeeded. Both branches dismiss the progress dialog
		// first, so it never stays up after the server replies.
		if (e == null) {
			accountSafeActivity.progressDialog.dismiss();
			accountSafeActivity.showShortToast("密码修改成功");
			// On success the activity closes after the toast. On failure it stays open, so the
			// user can try again.
			accountSafeActivity.finish();
		} else {
			accountSafeActivity.progressDialog.dismiss();
			accountSafeActivity.handleSyncError(e);
		}
	}
}
