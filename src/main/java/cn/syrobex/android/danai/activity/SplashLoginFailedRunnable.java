/*
 * Shows the login-failed toast through the splash activity, which it reaches via the parent
 * runnable; it is posted with runOnUiThread.
 */
package cn.syrobex.android.danai.activity;

class SplashLoginFailedRunnable implements Runnable {
	
	final SplashLoginCheckRunnable parent;
	
	SplashLoginFailedRunnable(SplashLoginCheckRunnable runnable) {
		this.parent = runnable;
	}
	
	@Override
	public void run() {
		parent.activity.showShortToast("登录失败，请重新登录！");
	}

}
