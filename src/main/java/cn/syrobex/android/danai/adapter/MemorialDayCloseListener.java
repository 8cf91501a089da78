package cn.syrobex.android.danai.adapter;

import cn.syrobex.android.danai.widget.OptionDialogCallback;

/**
 * Close button of the memorial-day dialog. It needs no action.
 */
class MemorialDayCloseListener implements OptionDialogCallback {

	final MemorialDayClickListener owner;

	MemorialDayCloseListener(MemorialDayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		// Nothing to do on confirm
	}
}
