/*
 * Runs on the main thread and handles messages in the shape CreateAccountTask sends: what 0 for
 * success, what 1 with an error code in arg1. It turns them into toasts and closes or rolls back
 * the registration.
 */
package cn.syrobex.android.danai.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class RegisterHandler extends Handler {
	final RegisterActivity registerActivity;

	RegisterHandler(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			registerActivity.showLongToast("注册成功！已将验证邮件发送至您的邮箱！");
			// On success, the pending user name and password are handed to LoginActivity before
			// finishing, so the login screen can be pre-filled.
			LoginActivity.fillCredentials(registerActivity.pendingUsername,
					registerActivity.pendingPassword);
			registerActivity.finish();
		}
		if (msg.what == 1) {
			// Three chat-server codes get their own toasts; any other code falls to the generic
			// failure toast. For example, arg1 -1015 shows the user-name-exists text.
			switch (msg.arg1) {
			case -1021:
				registerActivity.showShortToast("抱歉，现阶段不允许注册！");
				break;
			case -1015:
				registerActivity.showShortToast("该用户名已存在！");
				break;
			case -1001:
				registerActivity.showShortToast("网络异常，请检查网络！");
				break;
			default:
				registerActivity.showShortToast("注册失败！");
				break;
			}
			// After any chat-account failure, the current cloud user record is deleted in the
			// background, whichever message was shown.
			registerActivity.currentUser.deleteInBackground();
		}
		// Called for both what values. Messages with other what values pass through with no action
		// here.
		super.handleMessage(msg);
	}
}
