package cn.syrobex.android.danai.im.core;

import android.content.Context;

import cn.syrobex.android.danai.util.ToastHelper;

/**
 * Shows the failure toast on the UI thread. The action field is unread.
 */
class ReloginFailTask implements Runnable {

	final ReloginCallback action;

	private final Context context;

	ReloginFailTask(ReloginCallback action, Context ctx) {
		this.action = action;
		context = ctx;
	}

	@Override
	public void run() {
		ToastHelper.showShortToast(context, "重新登录失败！");
	}
}
