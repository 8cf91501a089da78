package cn.syrobex.android.danai.adapter;

import cn.syrobex.android.danai.widget.OptionDialogCallback;

/**
 * Callback for dialogs whose confirm button needs no action.
 */
class EmptyConfirmListener implements OptionDialogCallback {

	final ItemClickListener owner;

	EmptyConfirmListener(ItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		// Nothing to do on confirm
	}
}
