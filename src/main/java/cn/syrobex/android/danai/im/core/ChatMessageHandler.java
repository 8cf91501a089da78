/*
 * Turns ids posted by ChatHelper.postMessage into UI work on this handler's looper. Id 0 refreshes
 * notify visibility. Id 1 reloads recent messages and shows the login layout. Id 2 shows a refusal
 * message in the desktop window. Other ids do nothing.
 */
package cn.syrobex.android.danai.im.core;

import android.os.Handler;
import android.os.Message;

import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.chat.NotifyVisibilityUpdater;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;

class ChatMessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			NotifyVisibilityUpdater.updateNotifyVisibility();
			break;
		case 1:
			ChatPanel.loadRecentMessages();
			MeManager.showLoginLayout();
			break;
		case 2:
			DesktopMessageWindow.setMessage("对方拒绝了你的好友绑定请求！");
			DesktopMessageWindow.showWindow();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
