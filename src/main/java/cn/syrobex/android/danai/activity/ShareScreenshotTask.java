package cn.syrobex.android.danai.activity;

import java.io.File;

import cn.syrobex.android.danai.util.ScreenshotUtil;
import cn.syrobex.android.danai.util.ImageHelper;

/**
 * Saves a screenshot to the share path off the UI thread, then hands back to it.
 */
class ShareScreenshotTask implements Runnable {
	final MainActivity activity;

	ShareScreenshotTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		File f = new File(ImageHelper.getSharePath(activity));
		ScreenshotUtil.saveScreenshot(activity, f);
		activity.runOnUiThread(new ShowShareTask(this));
	}
}
