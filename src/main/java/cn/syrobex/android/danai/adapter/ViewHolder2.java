package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one message row. Fields that the row's layout lacks stay null.
 */
class ViewHolder2 {
	final MessageAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView contentView;

	ImageView pictureView;
	ImageView unreadView;

	ViewHolder2(MessageAdapter adapter) {
		this.adapter = adapter;
	}

}
