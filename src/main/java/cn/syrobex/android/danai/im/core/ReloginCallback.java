/*
 * Receives the SDK login result and posts a success or failure toast task to the UI thread of the
 * Activity context. Progress updates are ignored, and the error code and message are not shown.
 */
package cn.syrobex.android.danai.im.core;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMCallBack;

class ReloginCallback implements EMCallBack {

	private final Context context;

	final ReloginAction action;

	ReloginCallback(ReloginAction action, Context context) {
		this.action = action;
		this.context = context;
	}

	@Override
	public void onError(int code, String message) {
		((Activity) context).runOnUiThread(new ReloginFailTask(this, context));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		((Activity) context).runOnUiThread(new ReloginSuccessTask(this, context));
	}
}
