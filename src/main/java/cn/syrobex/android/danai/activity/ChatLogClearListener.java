package cn.syrobex.android.danai.activity;

import android.view.View;

import com.easemob.chat.EMChatManager;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class ChatLogClearListener implements ConfirmDialogCallback {
	
	final ChatLogActivity activity;
	
	ChatLogClearListener(ChatLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// 有聊天记录时才清空
		if (activity.totalMessages != 0) {
			// 聊天记录清空标志
			activity.clearOnExit = true;
			// 清空和对方的聊天记录
			String peerName = UserPrefs.loadPeerName();
			// Clears only the conversation with the stored peer. The list is hidden rather than
			// emptied, and clearOnExit flags the change.
			EMChatManager.getInstance().clearConversation(peerName);
			activity.messageList.setVisibility(View.INVISIBLE);
			activity.pageInput.setText("000");
			activity.pageTotalText.setText("/000");
		}
	}
	
}
