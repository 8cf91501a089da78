package cn.syrobex.android.danai.widget;

import android.view.View;

/**
 * OK handler for DateTimeDialog: it runs the caller's action, dismisses the dialog, then reports
 * the selected date and time to the callback.
 */
class DateTimeOkListener implements View.OnClickListener {

	final DateTimeDialog dialog;
	private final DateTimeActionListener actionListener;
	private final DateTimePickedListener pickedListener;
	
	DateTimeOkListener(DateTimeDialog dialog, DateTimeActionListener dismissListener, DateTimePickedListener callback) {
		this.dialog = dialog;
		this.actionListener = dismissListener;
		this.pickedListener = callback;
	}

	@Override
	public void onClick(View v) {
		actionListener.onAction();
		dialog.dismissDialog();
		// The values come from fields set in show() and by the picker listeners; month is
		// one-based and hour is 0 to 23.
		pickedListener.onDateTimePicked(dialog.selectedYear, dialog.selectedMonth, dialog.selectedDay, dialog.selectedHour, dialog.selectedMinute);
	}

}
