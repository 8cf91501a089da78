/*
 * Reports the end of a chat send to MessageSender.postDone, on success and on error alike, and
 * ignores progress.
 */
package cn.syrobex.android.danai.gesture;

import com.easemob.EMCallBack;

class MessageSendCallback implements EMCallBack {
	@Override
	public void onError(int code, String error) {
		MessageSender.postDone();
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		MessageSender.postDone();
	}
}
