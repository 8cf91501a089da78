/*
 * Refuses a pending friend invitation from one user through the chat SDK on whatever thread runs
 * it; SDK failures are only printed.
 */
package cn.syrobex.android.danai.im.core;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RefuseInvitationTask implements Runnable {

	private final String userName;

	RefuseInvitationTask(String userName) {
		this.userName = userName;
	}

	@Override
	public void run() {
		try {
			EMChatManager.getInstance().refuseInvitation(userName);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
