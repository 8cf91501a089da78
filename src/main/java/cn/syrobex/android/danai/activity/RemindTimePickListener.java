/*
 * Stores the picked date and time in NewRemindActivity's remind fields and shows them in timeView.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.widget.DateTimePickedListener;

/**
 * 时间选择控件日期选定事件监听器
 */
class RemindTimePickListener implements DateTimePickedListener {
	final NewRemindActivity activity;

	RemindTimePickListener(NewRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateTimePicked(int year, int month, int day, int hour, int minute) {
		activity.remindYear = year;
		activity.remindMonth = month;
		activity.remindDay = day;
		activity.remindHour = hour;
		activity.remindMinute = minute;
		// Only hour and minute are zero-padded. Hour 9 and minute 5 show as 09:05, while month and
		// day keep their plain digits.
		activity.timeView.setText(year + "-" + month + "-" + day + " "
				+ NumberFormatter.padTwoDigits(hour) + ":"
				+ NumberFormatter.padTwoDigits(minute));
	}
}
