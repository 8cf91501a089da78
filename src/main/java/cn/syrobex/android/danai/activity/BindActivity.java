/*
 * Looks up another account by name and sends it a binding request with a reason. findClick queries
 * the _User table and hands the results to BindUserFindCallback. loadAvatar fetches that user's
 * my_avatar file through BindAvatarDownloadCallback, and showUserInfo reveals the result panel.
 * progressDialog is shown when a query starts and dismissed by showUserInfo. bindClick submits the
 * request and closes the screen.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.widget.CircleImageView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;

public class BindActivity extends BaseActivity
{
	private CircleImageView avatarView;
	private ImageView genderIcon;
	private EditText accountInput, reasonInput;
	private LinearLayout resultLayout;
	private TextView nameText;
	ProgressDialog progressDialog;
	/**
	 * showUserInfo reads this to pick the gender icon; nothing in this class assigns it.
	 */
	boolean isBoy;
	
	private void hideKeyboard()
	{
		// Closes the soft keyboard using the window token of the currently focused view.
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
	}
	
	final void loadAvatar(AVUser user, String username, String savePath)
	{
		try
		{
			// Any exception while getting or starting the download of the file skips the download
			// and goes straight to showing the user info.
			AVFile avatarFile = user.getAVFile("my_avatar");
			avatarFile.getDataInBackground(new BindAvatarDownloadCallback(this, savePath, username));
		}
		catch (Exception e)
		{
			progressDialog.dismiss();
			showUserInfo(username);
		}
	}
	
	void showUserInfo(String username)
	{
		// The avatar is looked up by username and falls back to the placeholder drawable when none
		// is found.
		Drawable drawable = ImageHelper.loadNamedDrawable(this, username);
		if (drawable == null)
			drawable = this.getResources().getDrawable(R.drawable.ic_temp_avatar);
		avatarView.setImageDrawable(drawable);
		
		if (isBoy)
			genderIcon.setImageResource(R.drawable.register_boy);
		else
			genderIcon.setImageResource(R.drawable.register_girl);
		
		nameText.setText(username);
		// Locks the account field so the shown result stays the account the request goes to, then
		// moves focus to the reason.
		accountInput.setFocusable(false);
		reasonInput.setFocusable(true);
		reasonInput.requestFocus();
		progressDialog.dismiss();
		resultLayout.setVisibility(View.VISIBLE);
	}
	
	public void bindClick(View view)
	{
		String account = accountInput.getText().toString();
		String reason = reasonInput.getText().toString();
		
		// An empty reason becomes 无 so the request always carries some text.
		if (reason.equals(""))
			reason = "无";
		
		// The request is sent with the account exactly as typed, then the screen closes.
		ChatHelper.addContact(account, reason);
		hideKeyboard();
		showShortToast("已发送绑定申请");
		this.finish();
	}
	
	public void findClick(View view)
	{
		hideKeyboard();
		String account = accountInput.getText().toString();
		
		if (account.equals(""))
			showShortToast("弹爱号不能为空");
		else
		{
			// Binding to one's own saved name is refused before any network query.
			if (account.equals(UserPrefs.loadMyName()))
				showShortToast("不能绑定自己！");
			else
			{
				progressDialog.setMessage("正在查询...");
				progressDialog.show();
				// Exact-match query on username; the callback also receives the account that was
				// searched.
				AVQuery<AVUser> query = new AVQuery<AVUser>("_User");
				query.whereEqualTo("username", account);
				query.findInBackground(new BindUserFindCallback(this, account));
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		progressDialog = new ProgressDialog(this);
		
		resultLayout = (LinearLayout) findViewById(R.id.bindResultLayout);
		accountInput = (EditText) findViewById(R.id.bindAccountEdit);
		reasonInput = (EditText) findViewById(R.id.bindTextReasonEdit);
		avatarView = (CircleImageView) findViewById(R.id.bindAvatarView);
		genderIcon = (ImageView) findViewById(R.id.bindGenderIcon);
		nameText = (TextView) findViewById(R.id.bindNameText);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
