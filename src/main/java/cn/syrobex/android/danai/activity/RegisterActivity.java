/*
 * Collects sign-up input from four text fields and a gender radio group, checks it, and creates an
 * AVUser in the background. The user record also carries the gender flag and a random UUID stored
 * under "hx_password". registerClick is the entry point from the layout: it stores pendingUsername
 * and pendingPassword, then calls signUp, which passes the username and the generated chat
 * password to a RegisterSignUpCallback. registerInBackground starts a thread that runs
 * CreateAccountTask with the same pair. onCreate must run first, because it binds the fields,
 * creates the RegisterHandler and attaches the gender listener.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.avos.avoscloud.AVUser;

import java.util.UUID;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SwipeDetector;

public class RegisterActivity extends BaseActivity {
	// 注册数据获取
	private EditText usernameField;
	private EditText emailField;
	private EditText passwordField;
	private EditText confirmPasswordField;

	// 处理传来的消息
	RegisterHandler handler;

	/**
	 * Holds the AVUser built by the latest signUp call; each attempt replaces it.
	 */
	AVUser currentUser;
	/**
	 * Set only after every check passes, just before signUp, so these hold the last submitted
	 * credentials; package-private, so other classes in this package can read them.
	 */
	String pendingUsername;
	String pendingPassword;
	/**
	 * Defaults to true; signUp reads it when writing the "isBoy" field, and the gender listener
	 * built in onCreate receives this activity.
	 */
	boolean isBoy = true;

	/**
	 * 注册操作
	 * 
	 * @param view
	 */
	public void registerClick(View view) {
		String username = usernameField.getText().toString();
		String email = emailField.getText().toString();
		String pwd = passwordField.getText().toString();
		String confirmPwd = confirmPasswordField.getText().toString();
		
		// Checks run in order: any empty field, then username length, then password match. Only
		// the first failure is shown, so a username "ab" with mismatched passwords reports just
		// the length rule. Fields are compared with equals(""), so input made only of spaces
		// passes.
		if (username.equals("") || pwd.equals("") || confirmPwd.equals("")
				|| email.equals("")) {
			// Reports only the first empty field, in the order username, email, password,
			// confirmation.
			if (username.equals("")) {
				showShortToast("请填写用户名");
			} else if (email.equals("")) {
				showShortToast("请填写邮箱地址");
			} else if (pwd.equals("")) {
				showShortToast("请填写密码");
			} else if (confirmPwd.equals("")) {
				showShortToast("请填写确认密码");
			}
		} else if (username.length() < 3) {
			showShortToast("用户名不能少于3个字符！");
		} else if (!pwd.equals(confirmPwd)) {
			showShortToast("两个密码不匹配，请检查！");
		} else {
			pendingUsername = username;
			pendingPassword = pwd;
			signUp(username, pwd, email);
		}
	}

	private void signUp(final String username, final String password,
			final String email) {
		currentUser = new AVUser();
		currentUser.setUsername(username);
		currentUser.setPassword(password);
		currentUser.setEmail(email);
		// 聊天账号用单独生成的密码，账号密码不存入用户资料
		String chatPassword = UUID.randomUUID().toString();
		currentUser.put("hx_password", chatPassword);
		currentUser.put("isBoy", isBoy);
		// The callback gets the activity, the username and the chat password, not the login
		// password.
		currentUser.signUpInBackground(new RegisterSignUpCallback(this,
				username, chatPassword));
	}

	/**
	 * Starts a new plain thread on each call, so two calls run two CreateAccountTask instances at
	 * once.
	 */
	final void registerInBackground(final String username,
			final String chatPassword) {
		new Thread(new CreateAccountTask(this, username, chatPassword)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		handler = new RegisterHandler(this);
		usernameField = (EditText) findViewById(R.id.et_user_name);
		passwordField = (EditText) findViewById(R.id.et_password);
		confirmPasswordField = (EditText) findViewById(R.id.et_confirm_password);
		emailField = (EditText) findViewById(R.id.et_email);

		// 设置RadioGroup的监听器，用来修改 isBoy 的值（默认为true）
		RadioGroup radioSex = (RadioGroup) findViewById(R.id.rg_gender);
		radioSex.setOnCheckedChangeListener(new RegisterGenderListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Passes every touch to SwipeDetector first and then returns the normal result unchanged.
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
