/*
 * Composes a note for the partner together with a chosen date and time, and sends it through
 * MessageSender once the content is non-empty and the time is not earlier than now. The time
 * fields start at the current minute, change through the date-time dialog whose listeners receive
 * this activity, and are formatted into two strings for the message. Leaving the screen always
 * refreshes SecretActivity's list.
 */
package cn.syrobex.android.danai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.DateTimeDialog;

/**
 * ClassName : NewSecretActivity
 * Description : 新建写给对方界面
 */
public class NewSecretActivity extends BaseActivity {

	public static Activity instance;

	/**
	 * Static so dismissProgress() can close it from outside this class; replaced on each onCreate.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * month is 1-based and is turned back into 0-based with -1 for Calendar and the dialog.
	 */
	int year, month, day, hour, minute;

	private EditText contentEdit;
	TextView timeView;
	private String content;
	private Time selectedTime;

	// 关闭progress对话框
	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// 点击时隐藏软键盘
	private void hideKeyboard() {
		if (contentEdit.isFocusable()) {
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		}
	}

	// 把写给对方的内容发送出去
	private void sendSecret() {
		progressDialog.setMessage("正在发送给对方...");
		progressDialog.show();
		// setTime records when the note was written, using the now taken in buttonClick with its
		// month shifted so 0 becomes 1; secretTime uses the chosen fields with 年月日 separators and
		// padded hour and minute.
		String setTime = selectedTime.year + "-" + (selectedTime.month + 1)
				+ "-" + selectedTime.monthDay + " "
				+ NumberFormatter.padTwoDigits(selectedTime.hour) + ":"
				+ NumberFormatter.padTwoDigits(selectedTime.minute);
		String secretTime = year + "年" + month + "月" + day + "日 "
				+ NumberFormatter.padTwoDigits(hour) + ":"
				+ NumberFormatter.padTwoDigits(minute);
		// The screen stays open with the progress dialog showing; closing it is left to
		// dismissProgress().
		MessageSender.sendSecret(setTime, content, secretTime);
	}

	public void buttonClick(View v) {

		switch (v.getId()) {
		case R.id.btn_new_secret_cancel:// 取消
			this.finish();
			break;
		case R.id.btn_new_secret_ok:// 发送
			String tContent = contentEdit.getText().toString();
			if (!tContent.equals("")) {
				Time tSelectedTime = new Time();
				tSelectedTime.setToNow();
				content = tContent;
				selectedTime = tSelectedTime;
				Calendar remindCalendar = Calendar.getInstance();
				Calendar nowCalendar = Calendar.getInstance();
				// 判断是否设置了合格的提醒时间
				remindCalendar.setTimeInMillis(System.currentTimeMillis());
				nowCalendar.setTimeInMillis(System.currentTimeMillis());
				remindCalendar.set(year, month - 1, day, hour, minute, 0);
				nowCalendar.set(tSelectedTime.year, tSelectedTime.month,
						tSelectedTime.monthDay, tSelectedTime.hour,
						tSelectedTime.minute, 0);
				// Rejects only times that compare earlier than now with seconds zeroed; an empty
				// note skips this check and only shows a toast.
				if (remindCalendar.compareTo(nowCalendar) == -1) {
					showShortToast("提醒时间不能小于当前时间");
					break;
				} else {
					sendSecret();
				}
			} else {
				showShortToast("提醒内容不能为空");
			}
			hideKeyboard();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_secret);
		instance = this;
		timeView = (TextView) findViewById(R.id.tv_new_secret_time);
		contentEdit = (EditText) findViewById(R.id.et_new_secret_content);
		progressDialog = new ProgressDialog(this);

		Time nowTime = new Time();
		nowTime.setToNow();
		year = nowTime.year;
		month = nowTime.month + 1;
		day = nowTime.monthDay;
		hour = nowTime.hour;
		minute = nowTime.minute;
		timeView.setText(year + "-" + month + "-" + day + " "
				+ NumberFormatter.padTwoDigits(hour) + ":"
				+ NumberFormatter.padTwoDigits(minute));

	}

	@Override
	protected void onDestroy() {
		// Called on every exit, including cancel, before the superclass tears down.
		SecretActivity.refreshSecrets();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

	public void timeClick(View v) {

		DateTimeDialog dialog = new DateTimeDialog(this, year, month - 1, day,
				hour, minute);
		dialog.setTitle("选择日期时间");
		dialog.setOkButton("确定", new SecretTimeOkListener(this),
				new SecretTimePickListener(this));
		dialog.setCancelButton("取消", new SecretTimeCancelListener(this));
		dialog.show();

	}
}
