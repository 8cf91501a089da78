/*
 * Startup screen. Each time the activity starts, it checks login state on a new thread;
 * loginChatServer then performs the chat-server login, whose outcome goes to SplashLoginCallback.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;

import com.easemob.chat.EMChatManager;

public class SplashActivity extends BaseActivity {
	boolean loginFailed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs in onStart rather than onCreate, so the check repeats each time the screen comes
		// back to the foreground. Each run starts a fresh thread.
		new Thread(new SplashLoginCheckRunnable(this)).start();
	}

	final void loginChatServer(String username, String password) {
		EMChatManager.getInstance().login(username, password,
				new SplashLoginCallback(this));
	}

}
