// Stand-in for the Umeng update SDK's UmengUpdateListener, written for this project.
package com.umeng.update;

public interface UmengUpdateListener {
	/** status 0 update offered, 1 already latest, 2 no wifi (wifi-only check), 3 timeout; main thread. */
	void onUpdateReturned(int status, UpdateResponse response);
}
