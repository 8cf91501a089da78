/*
 * Wraps a LocationService so that starting it can be scheduled anywhere a Runnable is accepted.
 */
package cn.syrobex.android.danai.gesture;

import cn.syrobex.android.danai.util.LocationService;

class LocationStartRunnable implements Runnable {
	
	private final LocationService target;
	
	LocationStartRunnable(LocationService target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.start();
	}
}
