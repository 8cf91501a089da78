/*
 * Shows an OptionDialog with a memorial day's name, its calendar-labelled time and its remark. The
 * dialog offers delete and close buttons. The delete listener gets this listener plus the item and
 * its list position; the close listener gets only this listener.
 */
package cn.syrobex.android.danai.adapter;

import android.view.View;

import cn.syrobex.android.danai.model.MemorialDay;
import cn.syrobex.android.danai.widget.OptionDialog;

class MemorialDayClickListener implements View.OnClickListener {
	final CalendarListAdapter adapter;
	private final MemorialDay item;
	private final int position;

	MemorialDayClickListener(CalendarListAdapter adapter, MemorialDay item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		OptionDialog dialog = new OptionDialog(adapter.context);
		dialog.setCancelable(true);
		dialog.setTitle(item.name);
		
		// Unlike the list row, this subtitle shows the whole time string, not just the part after
		// 年.
		if (item.lunar)
			dialog.setSubtitle("农历：" + item.time);
		else
			dialog.setSubtitle("公历：" + item.time);
		
		// remark must be non-null here. An empty remark shows a fixed placeholder text instead.
		if (item.remark.equals("")) 
			dialog.setMessage("备注：没有备注哦~");
		else
			dialog.setMessage("备注：" + item.remark);
		
		dialog.setFirstButton("删除", new DeleteConfirmListener(this, item, position));
		dialog.setSecondButton("关闭", new MemorialDayCloseListener(this));
		dialog.show();
	}

}
