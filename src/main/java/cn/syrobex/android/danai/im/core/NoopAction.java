/*
 * Dialog callback whose confirm does nothing; it only lets the button close the dialog.
 */
package cn.syrobex.android.danai.im.core;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class NoopAction implements ConfirmDialogCallback {

	@Override
	public void onConfirm() {
	}
}
