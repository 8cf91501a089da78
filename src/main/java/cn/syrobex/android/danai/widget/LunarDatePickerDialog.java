/*
 * Date dialog that shows the picked date as a solar line and as a lunar line computed by
 * LunarCalendar, above a DatePicker. The constructor fills both lines and initializes the picker
 * with a LunarDateChangedListener. That listener refreshes both lines on each change and writes
 * the selected fields. show() seeds those fields from the picker, and the OK handler passes them
 * on. Months are zero-based, both as passed in and as reported.
 */
package cn.syrobex.android.danai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.util.LunarCalendar;
import cn.syrobex.android.danai.util.NumberFormatter;

/**
 * 带有农历的日期选择对话框，show 方法被重载
 *
 */
public class LunarDatePickerDialog extends Dialog {
	
	private TextView titleView;
	private TextView okButton;
	private TextView cancelButton;
	private DatePicker datePicker;
	TextView solarText;
	TextView lunarText;
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	
	public LunarDatePickerDialog(Context context, int year, int month, int day) {
		super(context, 2131296263);
		setContentView(2130903090);
		titleView = (TextView) findViewById(2131427571);
		solarText = (TextView) findViewById(R.id.solar_text);
		lunarText = (TextView) findViewById(R.id.lunar_text);
		okButton = (TextView) findViewById(2131427576);
		cancelButton = (TextView) findViewById(2131427575);
		datePicker = (DatePicker) findViewById(2131427574);
		// Must follow the lookups above, since it writes to both text views and the picker.
		updateDate(year, month, day);
	}

	@Override
	public void setTitle(CharSequence text) {
		titleView.setText(text);
	}
	
	private void updateDate(int year, int month, int day) {
		// month is zero-based, so one is added for display, and month 0 shows as 1.
		solarText.setText("公历：" + year + "年" + NumberFormatter.padTwoDigits(month+1) + "月" + NumberFormatter.padTwoDigits(day) + "日");
		Calendar tempCalendar = Calendar.getInstance();
		tempCalendar.set(year, month, day);
		LunarCalendar chineseCalendar = new LunarCalendar(tempCalendar);
		lunarText.setText("农历：" + chineseCalendar.toString());
		// Attaches the listener that keeps both lines and the selected fields current after each
		// change.
		datePicker.init(year, month, day, new LunarDateChangedListener(this));
	}

	public void setCancelButton(CharSequence text, DateDialogActionListener listener) {
		cancelButton.setText(text);
		cancelButton.setOnClickListener(new DateDialogCancelListener(this, listener));
	}
	
	public void setOkButton(CharSequence text, DateDialogActionListener dismissListener, DatePickedListener callback) {
		okButton.setText(text);
		okButton.setOnClickListener(new DateDialogOkListener(this, dismissListener, callback));
	}

	final void dismissDialog() {
		dismiss();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismissDialog();
	}
	
	@Override
	public void show() {
		super.show();
		// Seeds the fields after super.show(), so pressing OK with no edits reports the initial
		// date rather than zeros.
		selectedYear = datePicker.getYear();
		selectedMonth = datePicker.getMonth();
		selectedDay = datePicker.getDayOfMonth();
	}

}
