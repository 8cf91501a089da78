/*
 * Receives download events for a file message and posts work to the UI thread of the adapter's
 * context, which must be an Activity for the cast to hold. Progress events are posted only for
 * image messages. Success posts a runnable that refreshes the adapter.
 */
package cn.syrobex.android.danai.adapter;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class DownloadCallback implements EMCallBack {
	
	private final EMMessage message;
	final MessageAdapter adapter;

	DownloadCallback(MessageAdapter adapter, EMMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onProgress(int progress, String status) {
		if(message.getType() == EMMessage.Type.IMAGE){
			((Activity) adapter.context).runOnUiThread( new DownloadProgressRunnable(this) );
		}
	}

	@Override
	public void onSuccess() {
		((Activity) adapter.context).runOnUiThread( new NotifyAdapterRunnable(this, message) );
	}

}
