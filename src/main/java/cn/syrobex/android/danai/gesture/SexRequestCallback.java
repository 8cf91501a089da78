package cn.syrobex.android.danai.gesture;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * The 性别 sync command is sent silently; a failure is only logged.
 */
class SexRequestCallback implements EMCallBack {
	@Override
	public void onError(int code, String error) {
		Log.e("SyrobexLog", "性别同步命令发送失败：" + code + " " + error);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
	}
}
