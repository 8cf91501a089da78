/*
 * Receives download events for the large image and hands each one to the UI thread. Progress
 * updates the dialog text, and success sets the text to 100% before decoding and showing the
 * image. An error deletes any file already at imagePath and then shows the placeholder.
 */
package cn.syrobex.android.danai.activity;

import com.easemob.EMCallBack;

import java.io.File;

class ImageDownloadCallback implements EMCallBack {
	
	final ShowBigImageActivity activity;
	
	ImageDownloadCallback(ShowBigImageActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ImageDownloadProgressRunnable(this, 100));
        activity.runOnUiThread(new ImageLoadRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        File new_file = new File(activity.imagePath);
        if (new_file.exists() && new_file.isFile())
            new_file.delete();
        activity.runOnUiThread(new ImageDownloadErrorRunnable(this));
    }

    @Override
    public void onProgress(final int progress, String status) {
        activity.runOnUiThread(new ImageDownloadProgressRunnable(this, progress));
    }

}
