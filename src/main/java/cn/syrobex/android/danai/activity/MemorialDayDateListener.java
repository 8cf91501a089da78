/*
 * Copies the picked date into NewMemorialDayActivity and calls its updateDate. It then shows
 * lunarText or dateText, depending on the isLunar setting at that moment.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DatePickedListener;

/**
 * 日期选择框日期选定事件监听器
 */
class MemorialDayDateListener implements DatePickedListener {
	final NewMemorialDayActivity activity;

	MemorialDayDateListener(NewMemorialDayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDatePicked(int year, int month, int day) {
		activity.year = year;
		activity.month = month;
		activity.day = day;
		activity.updateDate();
		if (activity.isLunar)
			activity.dateView.setText(activity.lunarText);
		else
			activity.dateView.setText(activity.dateText);
	}
}
