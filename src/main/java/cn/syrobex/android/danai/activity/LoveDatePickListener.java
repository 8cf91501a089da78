/*
 * Handles a picked date for SetLoveTimeActivity. It stores the raw year, month and day on the
 * activity, then writes a formatted label into its dateText view.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.widget.DatePickedListener;

class LoveDatePickListener implements DatePickedListener {
	final SetLoveTimeActivity loveTimeActivity;

	LoveDatePickListener(SetLoveTimeActivity loveTimeActivity) {
		this.loveTimeActivity = loveTimeActivity;
	}

	@Override
	public void onDatePicked(int year, int month, int day) {
		loveTimeActivity.year = year;
		loveTimeActivity.month = month;
		loveTimeActivity.day = day;
		// The month is stored as received but displayed as month + 1, so a picked month of 0 shows
		// as 1. Month and day each pass through padTwoDigits and are joined with the 年, 月 and 日
		// characters.
		loveTimeActivity.dateText.setText(loveTimeActivity.year + "年"
				+ NumberFormatter.padTwoDigits(loveTimeActivity.month + 1) + "月"
				+ NumberFormatter.padTwoDigits(loveTimeActivity.day) + "日");
	}
}
