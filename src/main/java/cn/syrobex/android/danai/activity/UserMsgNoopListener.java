/*
 * Confirm-dialog callback for the profile screen; onConfirm is empty, so confirming triggers no
 * action.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class UserMsgNoopListener implements ConfirmDialogCallback {
	
	final UserMsgActivity activity;
	
	UserMsgNoopListener(UserMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {}

}
