// Stand-in for the Easemob chat SDK, written for this project: connection state listener.
package com.easemob;

/** onDisconnected gets -1014 when the account signs in elsewhere, -1023 when it is removed. */
public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
