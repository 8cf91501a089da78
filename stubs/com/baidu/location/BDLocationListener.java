// Stand-in for the Baidu location SDK's BDLocationListener, written for this project.
package com.baidu.location;

public interface BDLocationListener {
	/** Called on the main thread. */
	void onReceiveLocation(BDLocation location);
}
