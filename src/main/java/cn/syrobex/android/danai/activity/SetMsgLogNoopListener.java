/*
 * Confirm-dialog callback for the message settings screen; onConfirm is empty, so confirming has
 * no effect.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class SetMsgLogNoopListener implements ConfirmDialogCallback {
	
	final SetMsgLogActivity activity;
	
	SetMsgLogNoopListener(SetMsgLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {}

}
