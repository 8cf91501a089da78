package cn.syrobex.android.danai.activity;

class ShowShareTask implements Runnable {
	final ShareScreenshotTask task;

	ShowShareTask(ShareScreenshotTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Runs on the UI thread, only after the screenshot has been saved.
		task.activity.showShare();
	}
}
