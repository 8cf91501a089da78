/*
 * Creates a reminder either for the user or for the partner, chosen by the remindMe extra. Once
 * the content is non-empty and the chosen time is not in the past, a reminder for the user is
 * stored in the remind_me table and scheduled as an alarm broadcast, while one for the partner
 * goes to MessageSender with a progress dialog left showing. The chosen time lives in the remind
 * fields, which the date-time dialog listeners can update, and onDestroy refreshes the matching
 * RemindActivity list.
 */
package cn.syrobex.android.danai.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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
import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.reminder.MsgIdStore;
import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.DateTimeDialog;

/**
 * ClassName : NewRemindActivity
 * Description : 新建提醒界面，供发给对方或者提醒自己使用
 */
public class NewRemindActivity extends BaseActivity {

	/**
	 * Static so other classes can reach this screen and close its progress dialog through
	 * dismissProgress() without a reference; each onCreate overwrites them.
	 */
	public static Activity instance;
	private static ProgressDialog progressDialog;

	private EditText contentEdit;
	TextView timeView;
	
	private String content;
	private Time selectedTime;
	private boolean remindMe = false;
	
	/**
	 * remindMonth is 1-based, unlike Time and Calendar; it is turned back with -1 wherever a
	 * Calendar or the dialog is given it.
	 */
	int remindYear, remindMonth, remindDay, remindHour, remindMinute;

	// 关闭progress对话框
	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()){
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

	// 保存本地提醒并设置闹钟
	private void saveReminder() {
		String setTime=selectedTime.year + "-" + (selectedTime.month+1)+ "-" + selectedTime.monthDay + " " 
		+ NumberFormatter.padTwoDigits(selectedTime.hour) + ":"+ NumberFormatter.padTwoDigits(selectedTime.minute);
		String remindTime=remindYear+"年"+ remindMonth+"月"+ remindDay+"日 "+ NumberFormatter.padTwoDigits(remindHour) 
				+ ":"+ NumberFormatter.padTwoDigits(remindMinute);
		// The stored counter is incremented and saved before use, and the new id serves both as
		// the row's msg_id and as the PendingIntent request code, so each reminder gets its own
		// alarm instead of replacing the previous one.
		int msgId=MsgIdStore.getMsgId(this)+1;
		MsgIdStore.saveMsgId(this, msgId);
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser()
				.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_id", msgId);
		values.put("is_cancel", "false");
		values.put("set_time", setTime);
		values.put("set_person", "me");
		values.put("content", content);
		values.put("remind_time", remindTime);
		db.insert("remind_me", null, values);
		Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
		intent.putExtra("content", content);
		PendingIntent sender = PendingIntent.getBroadcast(NewRemindActivity.this, msgId, intent, 0);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Calendar months are 0-based, so remindMonth 3 becomes 2 here; seconds and milliseconds
		// are zeroed so the alarm fires at the start of the chosen minute.
		calendar.set(remindYear, remindMonth-1, remindDay, remindHour, remindMinute, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// 注册设置好的闹钟
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),sender);
		showShortToast("提醒建立成功");
		this.finish();
	}

	//设置消息提醒时发给对方
	private void sendReminder() {
		progressDialog.setMessage("正在发送给对方...");
		progressDialog.show();
		String setTime = selectedTime.year + "-" + (selectedTime.month + 1)+ "-" + selectedTime.monthDay 
		+ " " + NumberFormatter.padTwoDigits(selectedTime.hour) + ":"+ NumberFormatter.padTwoDigits(selectedTime.minute);	
		String remindTime=remindYear+"年"+ remindMonth+"月"+ remindDay+"日 "+ NumberFormatter.padTwoDigits(remindHour) + ":"+ NumberFormatter.padTwoDigits(remindMinute);
		// The activity is not finished here; the progress dialog stays up until dismissProgress()
		// is called.
		MessageSender.sendRemind(setTime, content,remindTime);
	}

	public void buttonClick(View v) {

		switch (v.getId()) {
		case R.id.btn_cancel:// 取消
			this.finish();
			break;
		case R.id.btn_send_ok:// 发送
			String tContent = contentEdit.getText().toString();
			if (!tContent.equals("")) {
				Time tSelectedTime = new Time();
				tSelectedTime.setToNow();
				content = tContent;
				selectedTime = tSelectedTime;
				Calendar remindCalendar = Calendar.getInstance();
				Calendar nowCalendar = Calendar.getInstance();
				//判断是否设置了合格的提醒时间
				remindCalendar.setTimeInMillis(System.currentTimeMillis());
				nowCalendar.setTimeInMillis(System.currentTimeMillis());
				remindCalendar.set(remindYear, remindMonth-1, remindDay, remindHour, remindMinute, 0);
				nowCalendar.set(tSelectedTime.year, tSelectedTime.month, tSelectedTime.monthDay, tSelectedTime.hour, tSelectedTime.minute, 0);
				// Both calendars start from the current instant and then receive the chosen and
				// the current date fields with seconds zeroed; the reminder is refused only when
				// compareTo reports it earlier, and break then skips hiding the keyboard.
				if (remindCalendar.compareTo(nowCalendar)==-1) {
					showShortToast("提醒时间不能小于当前时间");
					break;
				}else{
					if (remindMe) {
						saveReminder();
					}else{
						sendReminder();
					}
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
		setContentView(R.layout.activity_new_remind);

		instance = this;		
		timeView = (TextView) findViewById(R.id.tv_remind_time);
		contentEdit = (EditText) findViewById(R.id.et_new_remind_content);
		TextView okButton=(TextView) findViewById(R.id.btn_send_ok);
		progressDialog = new ProgressDialog(this);
		
		Intent intent = getIntent();
		// A missing extra means false, which sends to the partner; only that case relabels the
		// button.
		remindMe = intent.getBooleanExtra("remindMe", false);		
		if (!remindMe) {
			okButton.setText("发 送");
		}	
		Time dateTime = new Time();
		dateTime.setToNow();
		remindYear=dateTime.year;
		remindMonth=dateTime.month+1;
		remindDay=dateTime.monthDay;
		remindHour=dateTime.hour;
		remindMinute=dateTime.minute;	
		timeView.setText(remindYear+"-" + remindMonth+"-" + remindDay+ " "+ NumberFormatter.padTwoDigits(remindHour)+ ":"
		+ NumberFormatter.padTwoDigits(remindMinute));
		
	}

	@Override
	protected void onDestroy() {
		// Runs on every exit, including cancel, and refreshes the list for the same direction as
		// this screen.
		if (remindMe) {
			RemindActivity.showReceivedReminds();
		}else{
			RemindActivity.showSentReminds();
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

	public void timeClick(View v) {

		DateTimeDialog dialog = new DateTimeDialog(this, remindYear,
				remindMonth - 1, remindDay, remindHour, remindMinute);

		dialog.setTitle("选择日期时间");
		
		dialog.setOkButton("确定", new RemindTimeOkListener(this),new RemindTimePickListener(this));
		
		dialog.setCancelButton("取消", new RemindTimeCancelListener(this));

		dialog.show();

	}
}
