/*
 * Cancel handler for LunarDatePickerDialog: it runs the caller's action while the dialog is still
 * showing, then dismisses the dialog.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class DateDialogCancelListener implements View.OnClickListener {
	
	final LunarDatePickerDialog dialog;
	private final DateDialogActionListener dismissListener;
	
	DateDialogCancelListener(LunarDatePickerDialog dialog, DateDialogActionListener dismissListener) {
		this.dialog = dialog;
		this.dismissListener = dismissListener;
	}

	@Override
	public void onClick(View v) {
		dismissListener.onAction();
		dialog.dismissDialog();
	}

}
