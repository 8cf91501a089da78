package cn.syrobex.android.danai.activity;

class CacheLoadDoneTask implements Runnable {
	final CacheLoadTask task;

	CacheLoadDoneTask(CacheLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Runs on the UI thread, only after the cache has finished loading.
		task.activity.showShare();
	}
}
