/*
 * Collects a name, remark, date and calendar type for a new memorial day and inserts it into the
 * memorial_day table of the current user's database. The date starts as today and changes through
 * a lunar date picker whose listeners receive this activity; updateDate() turns the fields into
 * display text and a lunar string.
 */
package cn.syrobex.android.danai.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.util.LunarCalendar;
import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.LunarDatePickerDialog;

/** 
 * ClassName : NewMemorialDayActivity 
 * Description : 新建纪念日界面 
 */
public class NewMemorialDayActivity extends BaseActivity {


	/**
	 * Package-visible so the picker and radio-group listeners in this package can write them;
	 * month is 0-based, as Time and Calendar use it.
	 */
	int year, month, day;
	boolean isLunar=false;
	String lunarText, dateText;

	TextView dateView;
	private EditText remarkEdit, nameEdit;
	private RadioGroup calendarGroup;

	/**
	 * Builds dateText with the month shifted to 1-based and both parts padded, so month 0 and day
	 * 5 give 01月05日 after the year; the same 0-based month goes to Calendar.set, so the lunar text
	 * describes the same day.
	 */
	final void updateDate() {
		dateText=year + "年" + NumberFormatter.padTwoDigits(month+1) + "月"
				+ NumberFormatter.padTwoDigits(day) + "日";
          Calendar calendar= Calendar.getInstance();
          calendar.set(year, month, day);
		LunarCalendar lunar = new LunarCalendar(calendar);
		lunarText = lunar.toString();
		
	}

	public void cancelClick(View v) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creat_calendar);
		dateView= (TextView)findViewById(R.id.calener_dateview);
		nameEdit=(EditText)findViewById(R.id.calendar_editview);
		remarkEdit=(EditText)findViewById(R.id.calener_remarkview);
		calendarGroup=(RadioGroup)findViewById(R.id.calendar_modegroup);
		calendarGroup.setOnCheckedChangeListener(new MemorialDayTypeListener(this));
		Time nowTime=new Time();
		nowTime.setToNow();
		year=nowTime.year;
		month=nowTime.month;
		day=nowTime.monthDay;	
		updateDate();
		dateView.setText(dateText);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
	
	//保存纪念日信息到数据库
	public void saveClick(View v) {
		String name=nameEdit.getText().toString();
		// Only an empty name is refused; the remark may be empty.
		if(name.equals("")){
			showShortToast("纪念日名称不能为空");
		}else{
			SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		    ContentValues values = new ContentValues();
			if(isLunar){
				values.put("isLunar", "true");
			}else{
				values.put("isLunar", "false");
			}
			values.put("name", name);
			// The stored time is the text shown in dateView, not the year, month and day fields,
			// and isLunar is saved as the string true or false.
			values.put("time", dateView.getText().toString());
			values.put("remark", remarkEdit.getText().toString());
			db.insert("memorial_day", null, values);
			// Relies on MemorialDayActivity's static DAO, adapter and list having been set by its
			// onCreate.
			MemorialDayActivity.refreshList();
			this.finish();
		}
	}

	//点击选择纪念日期
	public void timeClick(View v) {	
		LunarDatePickerDialog dialog = new LunarDatePickerDialog(this,
				year, month, day);
		dialog.setCancelable(true);
		dialog.setTitle("选择纪念日的日期");

		dialog.setCancelButton("取消", new MemorialDayCancelListener(this));

		dialog.setOkButton("确定", new MemorialDayDismissListener(this),
				new MemorialDayDateListener(this));

		dialog.show();
	}
}
