/*
 * Deletes one contact through the chat SDK on whatever thread runs it; SDK failures are only
 * printed.
 */
package cn.syrobex.android.danai.im.core;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class DeleteContactTask implements Runnable {

	private final String userName;

	DeleteContactTask(String userName) {
		this.userName = userName;
	}

	@Override
	public void run() {
		try {
			EMContactManager.getInstance().deleteContact(userName);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
