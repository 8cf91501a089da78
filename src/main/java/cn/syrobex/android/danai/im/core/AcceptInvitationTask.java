/*
 * Accepts a pending friend invitation from one user through the chat SDK on whatever thread runs
 * it; SDK failures are only printed.
 */
package cn.syrobex.android.danai.im.core;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class AcceptInvitationTask implements Runnable {

	private final String userName;

	AcceptInvitationTask(String userName) {
		this.userName = userName;
	}

	@Override
	public void run() {
		try {
			EMChatManager.getInstance().acceptInvitation(userName);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
