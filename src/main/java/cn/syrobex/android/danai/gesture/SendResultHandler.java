package cn.syrobex.android.danai.gesture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.NewRemindActivity;
import cn.syrobex.android.danai.activity.NewSecretActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.util.ToastHelper;

/**
 * Moves send results from the SDK thread to the main thread. what 2: a chat message finished
 * sending; what 3: a reminder was sent (arg1 1) or failed (arg1 0); what 4: the same for a secret.
 */
class SendResultHandler extends Handler {

	SendResultHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// 刷新消息的发送状态
			if (MainActivity.isRunning) {
				ChatPanel.refreshMessages();
			}
			break;
		case 3:
			NewRemindActivity.dismissProgress();
			if (msg.arg1 == 1) {
				ToastHelper.showShortToast(DanAiApplication.appContext, "提醒已发送给对方");
				NewRemindActivity.instance.finish();
			} else {
				ToastHelper.showShortToast(DanAiApplication.appContext, "提醒发送失败，请检查网络");
			}
			break;
		case 4:
			NewSecretActivity.dismissProgress();
			if (msg.arg1 == 1) {
				ToastHelper.showShortToast(DanAiApplication.appContext, "小秘密已发送给对方");
				NewSecretActivity.instance.finish();
			} else {
				ToastHelper.showShortToast(DanAiApplication.appContext, "小秘密发送失败，请检查网络");
			}
			break;
		default:
			break;
		}
	}
}
