/*
 * Copies each TimePicker change into DateTimeDialog's selected hour (0 to 23) and minute, which
 * the OK button later reports.
 */
package cn.syrobex.android.danai.widget;

import android.widget.TimePicker;

class DateTimeTimeChangedListener implements TimePicker.OnTimeChangedListener {
	
	final DateTimeDialog dialog;
	
	DateTimeTimeChangedListener(DateTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		dialog.selectedHour = hourOfDay;
		dialog.selectedMinute = minute;
	}

}
