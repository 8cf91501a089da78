/*
 * Shows one chat image full screen. The image comes from one of three sources, chosen in order: a
 * local file named by the "uri" extra, a server download from "remotepath", or else a built-in
 * placeholder. Local files load synchronously through BitmapLoader and fall back to a background
 * BigImageLoadTask. Downloads go through the chat SDK into the image directory, with imagePath
 * recording where the file lands.
 */
package cn.syrobex.android.danai.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.gesture.image.BigImageLoadTask;
import cn.syrobex.android.danai.gesture.BitmapLoader;
import cn.syrobex.android.danai.widget.PhotoView;

import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 显示大图页面
 * 
 */
@SuppressLint("NewApi")
public class ShowBigImageActivity extends BaseActivity {
	/**
	 * Passed to BigImageLoadTask so the background load can drive the loading indicator.
	 */
	private ProgressBar progressBar;
	PhotoView photoView;
	ProgressDialog progressDialog;
	String imagePath;
	Bitmap bitmap;
	private boolean hasResult;
	/**
	 * Drawable shown when neither a local file nor a remote path was supplied.
	 */
	int placeholderResId = R.drawable.default_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so BaseActivity's onCreate runs with the views
		// already in place.
		setContentView(R.layout.show_big_image);

		super.onCreate(savedInstanceState);

		photoView = (PhotoView) findViewById(R.id.image);
		progressBar = (ProgressBar) findViewById(R.id.progress_load_photo);
		ImageView menuButton = (ImageView) findViewById(R.id.menu);
		final String msgId = getIntent().getStringExtra("msgId");

		// 获取传过来的开启图片照片
		Uri uri = getIntent().getParcelableExtra("uri");
		String remotePath = getIntent().getExtras().getString("remotepath");
		String secret = getIntent().getExtras().getString("secret");
		// A local file wins only if the URI is non-null and the file actually exists. Otherwise
		// the remote path is tried.
		if (uri != null && new File(uri.getPath()).exists()) {
			imagePath = uri.getPath();
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			try {
				// An OutOfMemoryError here is caught and leaves bitmap null, which sends the image
				// to the smaller background load below.
				bitmap = BitmapLoader.getInstance().getBitmap(uri.getPath());
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}

			if (bitmap == null) {
				// The background task decodes with a 640 by 960 bound rather than the full image.
				BigImageLoadTask task = new BigImageLoadTask(this, uri.getPath(), photoView, progressBar,
						640, 960);
				// On API levels above GINGERBREAD_MR1, plain execute() runs AsyncTasks one at a
				// time, so the thread pool executor is used to let this load run alongside other
				// tasks.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					task.execute();
				}
			} else {
				photoView.setImageBitmap(bitmap);
			}

		} else if (remotePath != null) { // 去服务器下载图片
			Map<String, String> maps = new HashMap<String, String>();
			// The share-secret header is added only for a non-empty secret. Otherwise the download
			// is sent with an empty map.
			if (!TextUtils.isEmpty(secret))
				maps.put("share-secret", secret);
			downloadImage(remotePath, maps);
		}else{
			photoView.setImageResource(placeholderResId);
		}

		// Both listeners are attached on every path, including the placeholder path.
		photoView.setOnClickListener(new ShowBigImageNoopClickListener(this));

		menuButton.setOnClickListener(new OpenImageMenuClickListener(this, msgId));

	}

	/**
	 * Starts the download with a spinner that cannot be dismissed by touching outside it. The
	 * dialog starts at 0%, and ImageDownloadCallback receives the activity to follow up.
	 */
	private void downloadImage(String remoteFilePath, Map<String, String> maps) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("下载图片: 0%");
		progressDialog.show();
		// imagePath is set before the download starts, and the same value is passed to
		// downloadFile as the destination.
		imagePath = getImageFilePath(remoteFilePath);
		ImageDownloadCallback callback = new ImageDownloadCallback(this);
		EMChatManager.getInstance().downloadFile(remoteFilePath, imagePath, maps, callback);
	}	
	
	/**
	 * Keeps only the text after the last slash and puts it in the chat SDK image directory. For
	 * example, "a/b/c.jpg" becomes "c.jpg" under that directory, while a path with no slash is
	 * used whole.
	 */
	public String getImageFilePath(String remoteUrl) {
		String imageName = remoteUrl.contains("/") ? remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) : remoteUrl;
		return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + imageName;
	}	
	
	@Override
	public void onBackPressed() {
		// RESULT_OK is reported only when hasResult is set. Either way the activity finishes.
		if(hasResult){
			setResult(RESULT_OK);
		}
		finish();
	}
}
