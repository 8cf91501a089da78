/*
 * Writes the picked date and time into NewSecretActivity's year-to-minute fields. It shows them in
 * timeView as year-month-day with the hour and minute padded to two digits, for example 09:05.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.widget.DateTimePickedListener;

class SecretTimePickListener implements DateTimePickedListener {
	final NewSecretActivity activity;

	SecretTimePickListener(NewSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateTimePicked(int year, int month, int day, int hour,
			int minute) {
		activity.year = year;
		activity.month = month;
		activity.day = day;
		activity.hour = hour;
		activity.minute = minute;
		activity.timeView.setText(year + "-" + month + "-" + day + " "
				+ NumberFormatter.padTwoDigits(hour) + ":"
				+ NumberFormatter.padTwoDigits(minute));
	}
}
