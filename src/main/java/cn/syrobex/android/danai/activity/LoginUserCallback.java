/*
 * Handles the account server's login reply. On success it continues with the chat login, using the
 * password stored in the returned user's hx_password field. On failure it turns the error code
 * into a toast and closes the progress dialog.
 */
package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

/**
 * AVUser登陆请求的done()回调函数类
 */
class LoginUserCallback extends LogInCallback {
	private final String username;
	final LoginActivity activity;

	LoginUserCallback(LoginActivity activity, String username) {
		this.activity = activity;
		this.username = username;
	}

	@Override
	public void done(AVUser user, AVException e) {
		if (user != null) {
			// The progress dialog stays open on this path. LoginHandler dismisses it once the chat
			// login reports back.
			activity.loginChat(username, user.getString("hx_password"));
		} else {
			// Requires e to be non-null whenever user is null. Codes 0 and 1 both show the network
			// message, and 210 and 211 both show the wrong-credentials message. For example, 124
			// shows the timeout toast.
			switch (e.getCode()) {
            case 0:// 网络错误
                activity.showShortToast("网络异常，请检查网络！");
                break;
            case 1:
                activity.showShortToast("网络异常，请检查网络！");
                break;
            case 100:// 服务器未连接
                activity.showShortToast("服务器连接失败！");
                break;
            case 124:// 超时
                activity.showShortToast("登陆超时！");
                break;
            case 210:
                activity.showShortToast("用户名或密码不正确！");
                break;
            case 211:
                activity.showShortToast("用户名或密码不正确！");
                break;
            default:
                activity.showShortToast("登陆失败！");
            }
			activity.progressDialog.dismiss();
		}
	}
}
