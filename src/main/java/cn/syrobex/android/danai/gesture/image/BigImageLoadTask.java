package cn.syrobex.android.danai.gesture.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.gesture.BitmapLoader;

import com.easemob.util.ImageUtils;

/**
 * Decodes a local big image, scaled to the given size, off the UI thread, then shows it in the
 * photo view and caches it by path; on failure the placeholder image is shown.
 */
public class BigImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

	private final Activity activity;
	private final String path;
	private final ImageView photoView;
	private final ProgressBar progressBar;
	private final int width;
	private final int height;

	public BigImageLoadTask(Activity activity, String path, ImageView photoView, ProgressBar progressBar,
			int width, int height) {
		this.activity = activity;
		this.path = path;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.width = width;
		this.height = height;
	}

	@Override
	protected void onPreExecute() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			return ImageUtils.decodeScaleImage(path, width, height);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		progressBar.setVisibility(View.GONE);
		// 页面已关闭时不再显示
		if (activity.isFinishing()) {
			return;
		}
		if (bitmap != null) {
			photoView.setImageBitmap(bitmap);
			BitmapLoader.getInstance().put(path, bitmap);
		} else {
			photoView.setImageResource(R.drawable.default_image);
		}
	}
}
