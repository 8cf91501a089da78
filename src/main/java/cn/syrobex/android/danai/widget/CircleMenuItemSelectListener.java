/*
 * Callback fired when the circle menu selects an item, with that item's name.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

public interface CircleMenuItemSelectListener {
	
	/**
	 * Item 被选中后触发
	 */
	public void onItemSelected(View view, int position, long id, String name);

}
