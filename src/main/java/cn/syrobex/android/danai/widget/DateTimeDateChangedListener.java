/*
 * Copies each date change from the DatePicker into DateTimeDialog's selected fields.
 */
package cn.syrobex.android.danai.widget;

import android.widget.DatePicker;

class DateTimeDateChangedListener implements DatePicker.OnDateChangedListener {
	
	final DateTimeDialog dialog;
	
	DateTimeDateChangedListener(DateTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		dialog.selectedYear = year;
		// Stored one-based, so monthOfYear 0 for January becomes 1.
		dialog.selectedMonth = monthOfYear + 1;
		dialog.selectedDay = dayOfMonth;
	}

}
