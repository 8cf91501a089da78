/*
 * Added by ChatHelper.configure; it only mirrors the connection state into ChatHelper.connected,
 * with no dialogs or toasts.
 */
package cn.syrobex.android.danai.im.core;

import com.easemob.EMConnectionListener;

class SimpleConnectionListener implements EMConnectionListener {

	@Override
	public void onConnected() {
		ChatHelper.connected = true;
	}

	@Override
	public void onDisconnected(int error) {
		ChatHelper.connected = false;
	}
}
