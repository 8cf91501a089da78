/*
 * Runs on the UI thread to write one progress value, fixed at construction, into the progress
 * dialog as a percentage.
 */
package cn.syrobex.android.danai.activity;

class ImageDownloadProgressRunnable implements Runnable {
	
	private final int progress;
	final ImageDownloadCallback callback;
	
	ImageDownloadProgressRunnable(ImageDownloadCallback callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		callback.activity.progressDialog.setMessage("下载图片: " + progress + "%");
	}

}
