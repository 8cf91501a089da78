/*
 * Confirm handler for DeleteItemDialog: it runs the caller's action while the dialog still shows,
 * then dismisses it.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class DeleteItemConfirmListener implements View.OnClickListener {
	
	final DeleteItemDialog dialog;
	private final DialogActionListener callback;
	
	DeleteItemConfirmListener(DeleteItemDialog dialog, DialogActionListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onAction();
		dialog.dismissDialog();
	}

}
