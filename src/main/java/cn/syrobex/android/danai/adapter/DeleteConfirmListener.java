package cn.syrobex.android.danai.adapter;

import cn.syrobex.android.danai.model.MemorialDay;
import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.widget.OptionDialogCallback;

class DeleteConfirmListener implements OptionDialogCallback {

	final MemorialDayClickListener clickListener;
	private final MemorialDay memorial;
	private final int position;

	DeleteConfirmListener(MemorialDayClickListener clickListener, MemorialDay memorial, int position) {
		this.clickListener = clickListener;
		this.memorial = memorial;
		this.position = position;
	}

	/**
	 * Deletes this item's memorial_day row, then removes the item at the position captured when
	 * the dialog opened. That position must still point at the same item.
	 */
	@Override
	public void onConfirm() {
		AppDatabaseHelper.forCurrentUser().getWritableDatabase()
				.delete("memorial_day", "id = ?", new String[] { String.valueOf(memorial.id) });
		clickListener.adapter.removeItem(position);
		clickListener.adapter.notifyDataSetChanged();
	}
}
