package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

class ChatLogNoopListener implements ConfirmDialogCallback {
	
	final ChatLogActivity activity;
	
	ChatLogNoopListener(ChatLogActivity trampoline) {
		this.activity = trampoline;
	}
	
	@Override
	public void onConfirm() {}

}
