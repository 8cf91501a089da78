/*
 * Handles login outcomes on the thread whose Looper was current when it was built. what=0 comes
 * from ConversationLoader: it saves the peer name, starts alarm rescheduling, loads the user,
 * closes the progress dialog, opens MainActivity and finishes the login screen. what=1 comes from
 * ChatLoginCallback: it turns the error code into a toast.
 */
package cn.syrobex.android.danai.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMContactManager;

import java.util.List;

import cn.syrobex.android.danai.chat.UserPrefs;

@SuppressLint("HandlerLeak")
class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 登陆成功
		if (msg.what == 0) {
			// 保存伴侣信息
			List<String> listPeer = null;
			// If the contact list is null or empty, get(0) throws, and the catch stores an empty
			// peer name instead.
			try {
				listPeer = EMContactManager.getInstance().getContactUserNames();
				UserPrefs.savePeerName(listPeer.get(0));
			} catch (Exception e) {
				UserPrefs.savePeerName("");
			}
			// 更新提醒任务
			Thread rescheduler = new Thread(new AlarmRescheduleTask(this));
			rescheduler.start();
			// 跳转到主界面
			activity.loadCurrentUser();
			activity.progressDialog.dismiss();
			activity.openActivity(MainActivity.class);
			activity.finish();
		}
		// 登陆失败
		if (msg.what == 1) {
			// arg1 holds the chat error code. For example, -1005 shows the wrong-credentials
			// message, and any code not listed shows the generic failure toast.
			switch (msg.arg1) {
			case -1005:
				activity.showShortToast("用户名或密码不正确！");
				break;
			case -1004:
				activity.showShortToast("登陆超时！");
				break;
			case -1003:
				activity.showShortToast("网络异常，请检查网络！");
				break;
			default:
				activity.showShortToast("登陆失败！");
			}
			activity.progressDialog.dismiss();
		}
		super.handleMessage(msg);
	}
}
