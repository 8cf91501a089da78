/*
 * Runs on the UI thread after a failed download: closes the progress dialog and shows the
 * placeholder image in its place.
 */
package cn.syrobex.android.danai.activity;

class ImageDownloadErrorRunnable implements Runnable {
	
	final ImageDownloadCallback callback;
	
	ImageDownloadErrorRunnable(ImageDownloadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.progressDialog.dismiss();
		callback.activity.photoView.setImageResource(callback.activity.placeholderResId);
	}

}
