/*
 * OK handler for LunarDatePickerDialog: it runs the caller's action, dismisses the dialog, then
 * passes the dialog's selected year, month and day to the date callback.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class DateDialogOkListener implements View.OnClickListener {

	final LunarDatePickerDialog dialog;
	private final DateDialogActionListener dismissListener;
	private final DatePickedListener dateListener;
	
	DateDialogOkListener(LunarDatePickerDialog dialog, DateDialogActionListener dismissListener, DatePickedListener callback) {
		this.dialog = dialog;
		this.dismissListener = dismissListener;
		this.dateListener = callback;
	}

	@Override
	public void onClick(View v) {
		dismissListener.onAction();
		dialog.dismissDialog();
		// The month is zero-based, as DatePicker reports it, so March arrives as 2.
		dateListener.onDatePicked(dialog.selectedYear, dialog.selectedMonth, dialog.selectedDay);
	}

}
