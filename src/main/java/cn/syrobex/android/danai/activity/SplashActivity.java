package cn.syrobex.android.danai.activity;

import android.os.Bundle;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;

import com.easemob.chat.EMChatManager;

public class SplashActivity extends BaseActivity {
	boolean loggedIn = false;
	
	@Override
	protected void onCreate(Bundle arg) {
		super.onCreate(arg);
		setContentView(R.layout.splash);
	}

	@Override
	protected void onStart() {
		super.onStart();
		new Thread(new SplashLoginCheckRunnable(this)).start();
	}

	/**
	 * The result arrives through SplashLoginCallback, not on return.
	 */
	final void loginChatServer(String pendingEmail, String pendingPassword) {
		EMChatManager.getInstance().login(pendingEmail, pendingPassword,
				new SplashLoginCallback(this));
	}

}
