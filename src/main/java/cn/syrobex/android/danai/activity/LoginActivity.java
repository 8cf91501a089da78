/*
 * Signs the user in to the AVOS user service and the Easemob chat service. loginClick rejects
 * empty fields, and logIn shows a progress dialog and starts an AVUser background login with a
 * LoginUserCallback. loginChat stores the credentials and logs in to the chat manager with a
 * ChatLoginCallback. loadCurrentUser copies the signed-in user's sex and email to UserPrefs,
 * downloads the avatar and queries the peer's user record.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.util.ImageHelper;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.easemob.chat.EMChatManager;

public class LoginActivity extends BaseActivity
{
	/**
	 * Static so fillCredentials can reach them without an instance. They hold the views of the
	 * latest LoginActivity and stay null until some onCreate has run.
	 */
	private static EditText usernameInput, passwordInput;
	ProgressDialog progressDialog;
	LoginHandler loginHandler;
	
	final void loadCurrentUser()
	{
		// Requires a signed-in AVUser, since every following line reads from it.
		AVUser currentUser = AVUser.getCurrentUser();
		boolean isBoy = currentUser.getBoolean("isBoy");
		String email = currentUser.getEmail();
		
		UserPrefs.saveMySex(isBoy);
		UserPrefs.saveMyEmail(email);
		
		String path = ImageHelper.getMyAvatarPath(this);
		UserPrefs.downloadAvatar(this, currentUser, path);
		
		AVQuery<AVUser> query = new AVQuery<AVUser>("_User");
		// Looks up the peer saved in UserPrefs; UserQueryCallback receives the result with this
		// activity.
		query.whereEqualTo("username", UserPrefs.loadPeerName());
		query.findInBackground(new UserQueryCallback(this));
	}
	
	/**
	 * Works only after an onCreate has assigned the static fields.
	 */
	public static void fillCredentials(String account, String password)
	{
		usernameInput.setText(account);
		passwordInput.setText(password);
	}
	
	private void logIn(final String username, String password)
	{
		progressDialog.setMessage("正在登录...");
		progressDialog.show();
		AVUser.logInInBackground(username, password, new LoginUserCallback(this, username));
	}
	
	/**
	 * The credentials are saved before the chat login starts, so they are stored whatever the
	 * outcome.
	 */
	final void loginChat(String username, String password)
	{
		UserPrefs.saveMyName(username);
		UserPrefs.saveMyPassword(password);
		EMChatManager.getInstance().login(username, password, new ChatLoginCallback(this));
	}
	
	public void forgetClick(View view)
	{
		openActivity(ForgetPasswordActivity.class);
	}
	
	public void loginClick(View view)
	{
		String username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();
		
		if (username.equals(""))
			showShortToast("请输入用户名！");
		else
		{
			if (password.equals(""))
				showShortToast("请输入密码！");
			else
				logIn(username, password);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		loginHandler = new LoginHandler(this);
		progressDialog = new ProgressDialog(this);
		// Touching outside the dialog does not dismiss it while a login is running.
		progressDialog.setCanceledOnTouchOutside(false);
		
		usernameInput = (EditText) findViewById(R.id.loginUsernameEdit);
		passwordInput = (EditText) findViewById(R.id.loginPasswordEdit);
		
		// A previously saved name prefills the username field, and focus moves to the password.
		if (!UserPrefs.loadMyName().equals(""))
		{
			usernameInput.setText(UserPrefs.loadMyName());
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
		}
	}
	
	public void registerClick(View view)
	{
		openActivity(RegisterActivity.class);
	}
}
