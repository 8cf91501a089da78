/*
 * Confirm-dialog callback for the chat log screen; onConfirm is empty, so confirming triggers no
 * action.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class ChatLogNoopListener implements ConfirmDialogCallback {
	
	final ChatLogActivity activity;
	
	ChatLogNoopListener(ChatLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {}

}
