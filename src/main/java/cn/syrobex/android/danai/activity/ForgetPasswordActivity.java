/*
 * Screen that asks the AVUser backend to send a password-reset email to the typed address, with
 * the outcome handled by ForgetPasswordCallback. onCreate binds the email field that sendClick
 * reads later, so sendClick relies on onCreate having run first. Touch events go to
 * SwipeDetector.handleBackSwipe before normal handling.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SwipeDetector;

import com.avos.avoscloud.AVUser;

/**
 * 找回密码界面：向注册邮箱发送重置密码的邮件
 */
public class ForgetPasswordActivity extends BaseActivity {
	private EditText emailInput;

	public void sendClick(View view) {
		String email = emailInput.getText().toString();
		// Only an exactly empty string is refused; whitespace-only input is sent as it is.
		if (email.equals(""))
			showShortToast("请填写邮箱地址");
		else
			AVUser.requestPasswordResetInBackground(email, new ForgetPasswordCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		emailInput = (EditText) findViewById(R.id.edit_forget_email);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
