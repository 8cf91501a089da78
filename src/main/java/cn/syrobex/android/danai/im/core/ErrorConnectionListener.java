/*
 * Keeps ChatHelper.connected in step with the SDK connection. On each disconnect it posts a task
 * to the UI thread, chosen by error code: account removed, logged in elsewhere, or otherwise a
 * network check. The context is cast to Activity, so it must be one.
 */
package cn.syrobex.android.danai.im.core;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMConnectionListener;

class ErrorConnectionListener implements EMConnectionListener {

	private final Context context;

	ErrorConnectionListener(Context ctx) {
		context = ctx;
	}

	@Override
	public void onConnected() {
		ChatHelper.connected = true;
	}

	@Override
	public void onDisconnected(int error) {
		// The flag is cleared before the error code is checked, so isConnected already reads false
		// when any dialog or toast appears.
		ChatHelper.connected = false;
		// -1023: 账号被移除; -1014: 账号在其他设备登录
		if (error == -1023) {
			((Activity) context).runOnUiThread(new AccountRemovedTask(this,
					context));
		} else if (error == -1014) {
			((Activity) context).runOnUiThread(new LoggedElsewhereTask(this,
					context));
		} else {
			((Activity) context).runOnUiThread(new NetworkUnavailableTask(this,
					context));
		}
	}
}
