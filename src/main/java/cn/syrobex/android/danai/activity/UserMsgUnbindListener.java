/*
 * Confirmation callback that unbinds only on the third confirmation. Each call increments
 * bindState, and the first two calls reopen the dialog with stronger warnings. On the third, if
 * connected, it deletes the contact and removes the peer's avatar, conversation and bind notice.
 * It then resets the peer preferences and closes the screen.
 */
package cn.syrobex.android.danai.activity;

import com.easemob.chat.EMChatManager;

import java.io.File;

import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;
import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class UserMsgUnbindListener implements ConfirmDialogCallback {
	
	final UserMsgActivity activity;
	
	UserMsgUnbindListener(UserMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		activity.bindState++;
		if (activity.bindState == 1) {
			activity.showUnbindDialog("不要一时冲动，仔细想想再说吧。你还要解除绑定吗？");
		} else if (activity.bindState == 2) {
			activity.showUnbindDialog("最后再问你一遍，相爱一场不容易啊。难道你还要解除绑定吗？");
		} else if (activity.bindState == 3) {
			if (!ChatHelper.isConnected()) {
				activity.showShortToast("当前网络不可用，请稍后再试");
				return;
			}
			// 删除和对方的绑定关系
			ChatHelper.deleteContact(UserPrefs.loadPeerName());
			// 删除sd卡中的对方头像
			if (ImageHelper.findYourAvatarPath(activity) != null) {
				new File(ImageHelper.getYourAvatarPath(activity)).delete();
			}
			// 清除对方聊天记录
			EMChatManager.getInstance().clearConversation(UserPrefs.loadPeerName());
			ChatPanel.loadRecentMessages();
			// 移除同步通知
			BindNotifyManager.removeBindNotify(UserPrefs.loadPeerName());
			// 删除SharedPreferences中的对方信息
        	UserPrefs.savePeerName("");
        	UserPrefs.saveYourSex(true);
        	UserPrefs.saveYourEmail("");
        	UserPrefs.loadAvatars(activity);
        	MeManager.showLoginLayout();
        	// 解除绑定后关闭当前界面
        	activity.finish();
		}
	}
	
}
