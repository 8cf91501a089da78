/*
 * Runs on the UI thread for disconnects that are neither account removal nor login elsewhere. It
 * shows a short toast only when there is no network and the foreground app name matches the
 * literal checked. Otherwise it shows nothing.
 */
package cn.syrobex.android.danai.im.core;

import android.content.Context;

import cn.syrobex.android.danai.util.AppInfo;
import cn.syrobex.android.danai.util.ToastHelper;

import com.easemob.util.NetUtils;

class NetworkUnavailableTask implements Runnable {

	final ErrorConnectionListener owner;

	private final Context context;

	NetworkUnavailableTask(ErrorConnectionListener owner, Context ctx) {
		this.owner = owner;
		context = ctx;
	}

	@Override
	public void run() {
		if (!NetUtils.hasNetwork(context)
				&& AppInfo.getForegroundAppName(context).equals("弹爱")) {
			ToastHelper.showShortToast(context, "当前网络不可用，请检查网络设置！");
		}
	}
}
