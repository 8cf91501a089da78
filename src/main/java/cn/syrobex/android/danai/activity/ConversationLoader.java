/*
 * Runs on the UI thread after the chat login succeeds. It loads every stored conversation, then
 * tells loginHandler to finish the login.
 */
package cn.syrobex.android.danai.activity;

import android.os.Message;

import com.easemob.chat.EMChatManager;

class ConversationLoader implements Runnable {
	final ChatLoginCallback callback;

	ConversationLoader(ChatLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// 加载聊天仓库的所有会话记录
		EMChatManager.getInstance().loadAllConversations();
		// 发送成功消息
		Message m = new Message();
		// LoginHandler reads what=0 as success, so it must be sent only after the conversations
		// are loaded.
		m.what = 0;
		callback.activity.loginHandler.sendMessage(m);
	}
}
