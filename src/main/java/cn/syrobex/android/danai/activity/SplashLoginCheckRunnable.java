/*
 * Decides where the splash screen goes next. If the chat SDK already reports a login, it clears
 * old messages, logs in again and keeps the splash up for at least two seconds in total. It then
 * shows a toast if login failed and opens MainActivity. Otherwise it waits two seconds and opens
 * LoginActivity.
 */
package cn.syrobex.android.danai.activity;

import android.content.Intent;

import com.easemob.chat.EMChat;

import cn.syrobex.android.danai.chat.ChatHistoryCleaner;
import cn.syrobex.android.danai.chat.UserPrefs;

class SplashLoginCheckRunnable implements Runnable {
	
	final SplashActivity activity;
	
	SplashLoginCheckRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (EMChat.getInstance().isLoggedIn()) {
			long start = System.currentTimeMillis();
			// 清理过期的聊天记录
			ChatHistoryCleaner.clearOldMessages();
			// 登录方法
			activity.loginChatServer(UserPrefs.loadMyName(), UserPrefs.loadMyPassword());
			long costTime = System.currentTimeMillis() - start;
            // 欢迎图至少显示2秒
			if (2000L - costTime > 0L) {
				try {
					Thread.sleep(2000L - costTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// 登录失败则显示Toast提示
			if (activity.loginFailed) {
				// loginFailed is set true by the login error callback.
				activity.runOnUiThread(new SplashLoginFailedRunnable(this));
			}
			// 启动MainActivity,并关闭SplashActivity
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		} else {
			// 防止闪屏
			try {
				Thread.sleep(2000L);
			} catch (InterruptedException e) {}
			// 启动LoginActivity
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		}
	}
	
}
