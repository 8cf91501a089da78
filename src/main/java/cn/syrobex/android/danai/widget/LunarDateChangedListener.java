/*
 * Keeps LunarDatePickerDialog in step with its DatePicker. It stores the new date with a
 * zero-based month and rewrites the solar line and the lunar line derived from it.
 */
package cn.syrobex.android.danai.widget;

import android.widget.DatePicker;

import java.util.Calendar;

import cn.syrobex.android.danai.util.LunarCalendar;
import cn.syrobex.android.danai.util.NumberFormatter;

class LunarDateChangedListener implements DatePicker.OnDateChangedListener {
	
	final LunarDatePickerDialog dialog;
	
	LunarDateChangedListener(LunarDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		dialog.selectedYear = year;
		dialog.selectedMonth = monthOfYear;
		dialog.selectedDay = dayOfMonth;
		// Adds one for display only, while the stored month stays zero-based, so monthOfYear 2
		// shows as month 3.
		dialog.solarText.setText("公历：" + dialog.selectedYear + "年" + NumberFormatter.padTwoDigits(dialog.selectedMonth+1) + "月" + NumberFormatter.padTwoDigits(dialog.selectedDay) + "日");
		Calendar tempCalendar = Calendar.getInstance();
		// Calendar.set(year, month, day) leaves the current time of day unchanged.
		tempCalendar.set(year, monthOfYear, dayOfMonth);
		LunarCalendar chineseCalendar = new LunarCalendar(tempCalendar);
		dialog.lunarText.setText("农历：" + chineseCalendar.toString());
	}

}
