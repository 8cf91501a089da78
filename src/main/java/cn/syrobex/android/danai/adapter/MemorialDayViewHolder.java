package cn.syrobex.android.danai.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the title, subtitle and container views of one row, along with the CalendarListAdapter
 * that owns it.
 */
class MemorialDayViewHolder {
	public TextView title;
	public TextView subtitle;
	public LinearLayout container;

	final CalendarListAdapter owner;

	MemorialDayViewHolder(CalendarListAdapter owner) {
		this.owner = owner;
	}
}
