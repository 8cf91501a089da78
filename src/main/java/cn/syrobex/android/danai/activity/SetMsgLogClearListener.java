/*
 * Runs after the user confirms one of the clear buttons on the message settings screen. itemId,
 * the id of the pressed button, picks which local data is wiped, and each branch ends with a toast
 * naming it. An id that matches no case does nothing.
 */
package cn.syrobex.android.danai.activity;

import com.easemob.chat.EMChatManager;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.dao.MemorialDayDao;
import cn.syrobex.android.danai.dao.RemindDao;
import cn.syrobex.android.danai.dao.SecretDao;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class SetMsgLogClearListener implements ConfirmDialogCallback {
	
	private final int itemId;
	final SetMsgLogActivity activity;
	
	SetMsgLogClearListener(SetMsgLogActivity activity, int itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}
	
	@Override
	public void onConfirm() {
		
		switch (itemId) {
		
        // 清空聊天记录
		case R.id.btn_set_msg_clear_chat:
			// After the peer's conversation is cleared, the chat panel reloads its recent messages
			// so it no longer shows the removed ones.
			EMChatManager.getInstance().clearConversation(UserPrefs.loadPeerName());
			ChatPanel.loadRecentMessages();
			activity.showShortToast("已清空聊天记录");
			break;
			
        // 清空收到的秘密
		case R.id.btn_set_msg_clear_secret_received:
			SecretDao.clearReceived();
			activity.showShortToast("已清空收到的秘密");
			break;
        // 清空发送的秘密
		case R.id.btn_set_msg_clear_secret_sent:
			SecretDao.clearSent();
			activity.showShortToast("已清空发送的秘密");
			break;
        // 清空提醒自己的信息
		case R.id.btn_set_msg_clear_remind_me:
			// RemindScheduler.cancelAll runs before the stored reminders are cleared; the
			// remind-you branch below does not touch the scheduler.
			RemindScheduler.cancelAll();
			RemindDao.clearRemindMe();
			activity.showShortToast("已清空提醒自己的信息");
			break;
        // 清空提醒对方的信息
		case R.id.btn_set_msg_clear_remind_you:
			RemindDao.clearRemindYou();
			activity.showShortToast("已清空提醒对方的信息");
			break;
        // 清空纪念日信息
		case R.id.btn_set_msg_clear_md:
			MemorialDayDao.clearAll();
			activity.showShortToast("已清空纪念日信息");
			break;
			
		}
		
	}

}
