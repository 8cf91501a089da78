/*
 * Cancel handler for DateTimeDialog: it runs the caller's action while the dialog is still
 * showing, then dismisses it.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class DateTimeCancelListener implements View.OnClickListener {
	
	final DateTimeDialog dialog;
	private final DateTimeActionListener actionListener;
	
	DateTimeCancelListener(DateTimeDialog dialog, DateTimeActionListener dismissListener) {
		this.dialog = dialog;
		this.actionListener = dismissListener;
	}

	@Override
	public void onClick(View v) {
		actionListener.onAction();
		dialog.dismissDialog();
	}

}
