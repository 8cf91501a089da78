/*
 * Posted on the UI thread by DownloadCallback for each progress event of an image download.
 */
package cn.syrobex.android.danai.adapter;

class DownloadProgressRunnable implements Runnable {

	final DownloadCallback callback;

	DownloadProgressRunnable(DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
	}

}
