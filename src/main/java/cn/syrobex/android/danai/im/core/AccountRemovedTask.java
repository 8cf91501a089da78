/*
 * Posted to the UI thread by ErrorConnectionListener when the account has been removed, and shows
 * the account-removed dialog there.
 */
package cn.syrobex.android.danai.im.core;

import android.content.Context;

class AccountRemovedTask implements Runnable {

	private final Context context;

	final ErrorConnectionListener owner;

	AccountRemovedTask(ErrorConnectionListener owner, Context ctx) {
		this.owner = owner;
		context = ctx;
	}

	@Override
	public void run() {
		ChatHelper.showAccountRemovedDialog(context);
	}
}
