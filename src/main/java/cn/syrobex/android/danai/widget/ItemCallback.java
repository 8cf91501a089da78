package cn.syrobex.android.danai.widget;

/**
 * Called when an ActionDialog row is chosen, before the dialog closes.
 */
public interface ItemCallback {
	public void onItemClick();
}
