package cn.syrobex.android.danai.im.core;

import android.content.Context;

import cn.syrobex.android.danai.util.ToastHelper;

/**
 * Shows the success toast on the UI thread. The callback field is not read.
 */
class ReloginSuccessTask implements Runnable {

	final ReloginCallback callback;

	private final Context context;

	ReloginSuccessTask(ReloginCallback callback, Context ctx) {
		this.callback = callback;
		context = ctx;
	}

	@Override
	public void run() {
		ToastHelper.showShortToast(context, "重新登录成功！");
	}
}
