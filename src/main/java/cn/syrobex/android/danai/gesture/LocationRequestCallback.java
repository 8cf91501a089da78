package cn.syrobex.android.danai.gesture;

import android.os.Handler;
import android.os.Looper;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.util.ToastHelper;

import com.easemob.EMCallBack;

/**
 * The peer answers a location request with a location message; only a failed request is told to
 * the user, on the main thread.
 */
class LocationRequestCallback implements EMCallBack {
	@Override
	public void onError(int code, String error) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ToastHelper.showShortToast(DanAiApplication.appContext, "位置请求发送失败，请检查网络");
			}
		});
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
	}
}
