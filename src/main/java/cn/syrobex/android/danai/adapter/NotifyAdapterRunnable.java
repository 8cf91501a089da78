/*
 * Runs on the UI thread after a file message download succeeds. It refreshes the MessageAdapter
 * that owns the callback, so rows bind again from the message's current state.
 */
package cn.syrobex.android.danai.adapter;

import com.easemob.chat.EMMessage;

class NotifyAdapterRunnable implements Runnable {
	
	final DownloadCallback callback;
	private final EMMessage message;

	NotifyAdapterRunnable(DownloadCallback callback, EMMessage message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		if (message.getType() == EMMessage.Type.IMAGE) {

		}

		callback.adapter.notifyDataSetChanged();
	}

}
