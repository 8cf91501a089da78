package cn.syrobex.android.danai.activity;

import java.io.File;

import cn.syrobex.android.danai.util.ScreenshotUtil;
import cn.syrobex.android.danai.util.ImageHelper;

/**
 * Loads the cache from the share path off the UI thread, then hands back to it.
 */
class CacheLoadTask implements Runnable {
	final MainActivity activity;

	CacheLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		File f = new File(ImageHelper.getSharePath(activity));
		ScreenshotUtil.saveScreenshot(activity, f);
		activity.runOnUiThread(new CacheLoadDoneTask(this));
	}
}
