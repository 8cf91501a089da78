/*
 * Receives the chat login result. A failure becomes message what=1 sent to the activity's
 * loginHandler, with the error code in arg1. Success posts a ConversationLoader to the UI thread.
 */
package cn.syrobex.android.danai.activity;

import android.os.Message;

import com.easemob.EMCallBack;

class ChatLoginCallback implements EMCallBack {
	final LoginActivity activity;

	ChatLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = code;
		activity.loginHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new ConversationLoader(this));
	}
}
