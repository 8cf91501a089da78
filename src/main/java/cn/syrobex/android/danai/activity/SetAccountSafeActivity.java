/*
 * Changes the logged-in user's password in two asynchronous steps. confirmClick checks the three
 * fields, then verifyAndUpdatePassword shows the progress dialog and logs in with the stored name
 * and the old password through AccountLoginCallback. updatePassword sends
 * updatePasswordInBackground with a PasswordUpdateCallback, and handleSyncError turns an
 * AVException code into a toast. The progress dialog is created in onCreate and must exist before
 * verification starts.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 帐户安全界面
 */
public class SetAccountSafeActivity extends BaseActivity {

	private EditText oldPasswordField;
	private EditText newPasswordField;
	private EditText confirmPasswordField;

	// 进度框
	ProgressDialog progressDialog;

	/**
	 * 当修改失败时显示相应错误信息
	 * 
	 * @param e
	 */
	void handleSyncError(AVException e) {
		// 弹出错误提示
		switch (e.getCode()) {
		// Matched by code value: INTERNAL_SERVER_ERROR and 0 show the same network message, and
		// any code not listed falls through to the general failure toast.
		case AVException.INTERNAL_SERVER_ERROR:
			showShortToast("网络异常，请检查网络！");
			break;
		case 100:
			showShortToast("服务器连接失败！");
			break;
		case 124:
			showShortToast("修改超时，请稍后再试！");
			break;
		case AVException.USERNAME_PASSWORD_MISMATCH:
			showShortToast("原始密码不正确！");
			break;
		case 0:
			showShortToast("网络异常，请检查网络！");
			break;
		default:
			showShortToast("修改失败，请稍后再试！");
			break;
		}
	}

	/**
	 * Works on whichever AVUser is passed in; no user is stored in this class.
	 */
	final void updatePassword(AVUser user, final String oldPassword,
			final String newPassword) {
		user.updatePasswordInBackground(oldPassword, newPassword,
				new PasswordUpdateCallback(this));
	}

	// 修改密码
	private void verifyAndUpdatePassword(final String oldPassword,
			final String newPassword) {
		// 用旧密码登录以验证其是否正确
		progressDialog.setMessage("正在修改登录密码...");
		progressDialog.show();
		// The login with the old password is the check, so a wrong old password fails here before
		// any update is sent; the name comes from UserPrefs, not from the screen.
		AVUser.logInInBackground(UserPrefs.loadMyName(), oldPassword,
				new AccountLoginCallback(this, oldPassword, newPassword));
	}

	// 取消当前编辑的内容
	public void cancelClick(View view) {
		finish();
	}

	//确认编辑的内容
	public void confirmClick(View view) {
		String oldPassword = oldPasswordField.getText().toString();
		String newPassword = newPasswordField.getText().toString();
		String confirmPassword = confirmPasswordField.getText().toString();
		// Checked in order: old password empty, either new field empty, mismatch; only the first
		// failure is shown, and a new password equal to the old one is not rejected.
		if (oldPassword.equals("")) {
			showShortToast("原始密码不能为空");
		} else if (newPassword.equals("") || confirmPassword.equals("")) {
			showShortToast("新密码不能为空");
		} else if (!newPassword.equals(confirmPassword)) {
			showShortToast("两次输入的新密码不匹配");
		} else {
			// 验证旧密码是否正确
			verifyAndUpdatePassword(oldPassword, newPassword);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_account_safe);
		oldPasswordField = (EditText) findViewById(R.id.et_old_pwd);
		newPasswordField = (EditText) findViewById(R.id.et_new_pwd);
		confirmPasswordField = (EditText) findViewById(R.id.et_confirm_pwd);

		// Created once per activity; touching outside it does not dismiss it while a change is in
		// progress.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
