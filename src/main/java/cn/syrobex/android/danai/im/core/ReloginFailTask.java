package cn.syrobex.android.danai.im.core;

import android.content.Context;

import cn.syrobex.android.danai.util.ToastHelper;

/**
 * Shows the failure toast on the UI thread. The callback field is unread.
 */
class ReloginFailTask implements Runnable {

	final ReloginCallback callback;

	private final Context context;

	ReloginFailTask(ReloginCallback callback, Context ctx) {
		this.callback = callback;
		context = ctx;
	}

	@Override
	public void run() {
		ToastHelper.showShortToast(context, "重新登录失败！");
	}
}
