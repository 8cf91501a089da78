/*
 * Decodes the downloaded image at imagePath, scaled to the screen's pixel width and height. It
 * shows the result and caches it in BitmapLoader under its path, or shows the placeholder when
 * decoding yields nothing.
 */
package cn.syrobex.android.danai.activity;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;

import cn.syrobex.android.danai.gesture.BitmapLoader;

class ImageLoadRunnable implements Runnable {
	
	final ImageDownloadCallback callback;
	
	ImageLoadRunnable(ImageDownloadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
        DisplayMetrics dm = new DisplayMetrics();
        callback.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // If decoding throws OutOfMemoryError, the assignment does not happen and bitmap keeps its
        // previous value; when that value is null, the placeholder is shown below.
        try {
            callback.activity.bitmap = ImageUtils.decodeScaleImage(
                    callback.activity.imagePath, screenWidth, screenHeight);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (callback.activity.bitmap == null) {
        	callback.activity.photoView.setImageResource(callback.activity.placeholderResId);
        } else {
        	callback.activity.photoView.setImageBitmap(callback.activity.bitmap);
        	BitmapLoader.getInstance().put(callback.activity.imagePath, callback.activity.bitmap);
        }
        // The dialog is checked for null here before it is dismissed.
        if (callback.activity.progressDialog != null) {
        	callback.activity.progressDialog.dismiss();
        }
	}

}
