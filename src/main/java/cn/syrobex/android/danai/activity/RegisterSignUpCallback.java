/*
 * First step of registration. The cloud sign-up result decides whether registration moves on to
 * the chat account or stops with a toast.
 */
package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;

/**
 * Handles the cloud sign-up result. On success it goes on to the chat account with the user name
 * and the chat password stored as hx_password.
 */
class RegisterSignUpCallback extends SignUpCallback {
	private final String username;
	private final String chatPassword;

	final RegisterActivity registerActivity;

	RegisterSignUpCallback(RegisterActivity registerActivity, String username,
			String chatPassword) {
		this.registerActivity = registerActivity;
		this.username = username;
		this.chatPassword = chatPassword;
	}

	@Override
	public void done(AVException e) {
		if (e == null) {
			// Chat account creation starts only after the cloud sign-up succeeds. A failure here
			// never reaches the chat server.
			registerActivity.registerInBackground(username, chatPassword);
		} else {
			// The switch maps the AVException code to a toast and ends the flow there. No user
			// record is cleaned up and the activity stays open for another try.
			switch (e.getCode()) {
			// Code 0 and INTERNAL_SERVER_ERROR share the same network-error text.
			case 0:
				registerActivity.showShortToast("网络异常，请检查网络！");
				break;
			case AVException.INTERNAL_SERVER_ERROR:
				registerActivity.showShortToast("网络异常，请检查网络！");
				break;
			// The numeric cases 100 and 124 map to the server-connection and timeout toasts. Any
			// code not listed shows the generic failure text.
			case 100:
				registerActivity.showShortToast("服务器连接失败！");
				break;
			case 124:
				registerActivity.showShortToast("注册超时！");
				break;
			case AVException.INVALID_EMAIL_ADDRESS:
				registerActivity.showShortToast("邮箱格式不正确！");
				break;
			case AVException.USERNAME_TAKEN:
				registerActivity.showShortToast("用户名已被注册！");
				break;
			case AVException.EMAIL_TAKEN:
				registerActivity.showShortToast("邮箱已被注册！");
				break;		
			default:
				registerActivity.showShortToast("注册失败");
				break;
			}
		}
	}
}
