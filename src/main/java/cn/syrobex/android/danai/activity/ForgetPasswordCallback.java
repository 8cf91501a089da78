/*
 * Handles the result of a password-reset request. Success shows a long toast and closes the
 * activity. Failure turns the error code into a short toast: codes 0 and 1 share the network
 * message, and any unlisted code gets a generic reset error.
 */
package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestPasswordResetCallback;

class ForgetPasswordCallback extends RequestPasswordResetCallback {
	
	final ForgetPasswordActivity activity;
	
	ForgetPasswordCallback(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void done(AVException e) {
		if (e == null) {
        	activity.showLongToast("已发送重置密码的信息到您的邮箱，请注意查收");
        	activity.finish();
        } else {
        	switch (e.getCode()) {
        	case 0:
        		activity.showShortToast("网络异常，请检查网络！");
        		break;
        	case 1:
        		activity.showShortToast("网络异常，请检查网络！");
        		break;
        	case 100:
        		activity.showShortToast("服务器连接失败！");
        		break;
        	case 124:
        		activity.showShortToast("重置密码超时！");
        		break;
        	case 125:
        		activity.showShortToast("邮箱格式不正确！");
        		break;
        	case 205:
        		activity.showShortToast("该邮箱没有绑定账号！");
        		break;
        	default:
        		activity.showShortToast("重置密码出错");
        	}
        }
	}

}
