package cn.syrobex.android.danai.adapter;

/**
 * Posted on each image download progress report. It does nothing.
 */
class EmptyRunnable implements Runnable {

	final DownloadCallback callback;

	EmptyRunnable(DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
	}

}
