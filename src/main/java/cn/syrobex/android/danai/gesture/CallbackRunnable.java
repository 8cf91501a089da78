package cn.syrobex.android.danai.gesture;

import cn.syrobex.android.danai.util.LocationService;

/**
 * Wraps target.start() so starting location can be scheduled as a Runnable.
 */
class CallbackRunnable implements Runnable {
	
	private final LocationService target;
	
	CallbackRunnable(LocationService target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.start();
	}
}
