package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one chat-log message row. Fields that the row's layout lacks stay null.
 */
class ChatLogViewHolder {
	final MessageAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView contentView;

	ImageView pictureView;
	ImageView unreadView;

	ChatLogViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

}
