/*
 * Posted to the UI thread by ErrorConnectionListener on a logged-elsewhere disconnect, and shows
 * the matching dialog.
 */
package cn.syrobex.android.danai.im.core;

import android.content.Context;

class LoggedElsewhereTask implements Runnable {

	private final Context context;

	final ErrorConnectionListener owner;

	LoggedElsewhereTask(ErrorConnectionListener owner, Context ctx) {
		this.owner = owner;
		context = ctx;
	}

	@Override
	public void run() {
		ChatHelper.showLoggedElsewhereDialog(context);
	}
}
