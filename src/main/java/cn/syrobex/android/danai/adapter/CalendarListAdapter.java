/*
 * Shows memorial days in a list and appends a null entry as a footer slot, so the last position
 * renders a plain text row instead of an item. Each item row shows the name and a date label built
 * by formatDate. Tapping the row's container opens a detail dialog through
 * MemorialDayClickListener. Recycled item rows keep a MemorialDayViewHolder in their view tag.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.model.MemorialDay;

import java.util.List;

public class CalendarListAdapter extends BaseAdapter {
	/**
	 * Shared across getView calls: it holds the holder of the row bound most recently.
	 */
	private MemorialDayViewHolder viewHolder;

	private MemorialDay currentItem;
	private List<MemorialDay> items;

	Context context;
	
	//init
	public CalendarListAdapter(Context context, List<MemorialDay> items) {
		this.context = context;
		this.items = items;
		// The caller's list gains a trailing null, which getCount counts and getView renders as
		// the footer.
		this.items.add(null);
	}
	
	public void setItems(List<MemorialDay> items) {
		// Each new list gets its own footer null. Nothing here calls notifyDataSetChanged, so the
		// view refreshes only when something else triggers it.
		this.items = items;
		this.items.add(null);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Keeps the part after the first 年. For example, "2015年3月8日" splits into ["2015", "3月8日"],
	 * giving "公历：3月8日", or "农历：3月8日 " with a trailing space for a lunar day. A time with no 年, or
	 * with 年 only at its end, leaves no temp[1] and throws.
	 */
	private String formatDate(MemorialDay memorial) {
		String[] temp = memorial.time.split("年");
		return memorial.lunar ? "农历：" + temp[1] + " " : "公历：" + temp[1];
	}
	
	/**
	 * Removes by index without notifying the list view. The footer null stays last as long as the
	 * removed position is not the footer's.
	 */
	void removeItem(int position) {
		items.remove(position);
	}
	
	private void bindDeleteClick(MemorialDayViewHolder holder, MemorialDay item, int position) {
		holder.container.setOnClickListener(new MemorialDayClickListener(this, item, position));
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The last position is the footer null. Its layout is inflated fresh on every call and
		// carries no tag.
		if (position == items.size() - 1) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_text_only, parent, false);
		} else {
			currentItem = items.get(position);
			
			// the footer view has no holder, so it cannot be reused for an item
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new MemorialDayViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_text_subtext, parent, false);
				viewHolder.container = (LinearLayout) convertView.findViewById(R.id.item_container);
				viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
				viewHolder.subtitle = (TextView) convertView.findViewById(R.id.item_subtitle);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (MemorialDayViewHolder) convertView.getTag();
			}
	
			viewHolder.title.setText(currentItem.name);
			viewHolder.subtitle.setText(formatDate(currentItem));
			
			// The listener captures this item and position at bind time, so a recycled row gets a
			// new listener each time it is bound.
			bindDeleteClick(viewHolder, currentItem, position);
		}
		
		return convertView;
	}
}
