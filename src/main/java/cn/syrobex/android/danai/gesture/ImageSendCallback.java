package cn.syrobex.android.danai.gesture;

import com.easemob.EMCallBack;

/**
 * Sending a image message ended either way: the chat list is refreshed to show its status.
 */
class ImageSendCallback implements EMCallBack {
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
