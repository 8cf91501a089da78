package cn.syrobex.android.danai.push;

import android.content.Context;
import android.text.TextUtils;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.chat.NotifyVisibilityUpdater;
import cn.syrobex.android.danai.notify.sync.SystemNotifyManager;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 推送消息处理：每条推送消息存为一条未读的系统消息（system_notify 表）
 */
public class PushHelper {

	public static void registerMessageHandler(Context context, PushAgent pushAgent) {
		pushAgent.setMessageHandler(new SystemNoticeHandler());
	}

	/** Runs on the main thread; the notice text is the message text, or its custom payload. */
	static class SystemNoticeHandler extends UmengMessageHandler {
		@Override
		public void handleMessage(Context context, UMessage message) {
			String content = TextUtils.isEmpty(message.text) ? message.custom : message.text;
			String time = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.getDefault()).format(new Date());
			SystemNotifyManager.addSystemNotify(time, content);
			// 主界面运行时显示未读标记
			if (MainActivity.isRunning) {
				NotifyVisibilityUpdater.updateNotifyVisibility();
			}
		}
	}
}
