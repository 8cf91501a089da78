package cn.syrobex.android.danai.activity;

import android.os.Message;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Creates the chat account off the UI thread. It reports to handler with what 0 on success, or what
 * 1 with the error code in arg1.
 */
class CreateAccountTask implements Runnable {
	private final String username;
	private final String password;

	final RegisterActivity registerActivity;

	CreateAccountTask(RegisterActivity registerActivity, String username,
			String password) {
		this.registerActivity = registerActivity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			EMChatManager.getInstance().createAccountOnServer(username, password);
			Message message = new Message();
			message.what = 0;
			registerActivity.handler.sendMessage(message);
		} catch (EaseMobException e) {
			int errorCode=e.getErrorCode();
			Message message = new Message();
			message.what = 1;
			message.arg1 = errorCode;
			registerActivity.handler.sendMessage(message);
		}
	}
}
