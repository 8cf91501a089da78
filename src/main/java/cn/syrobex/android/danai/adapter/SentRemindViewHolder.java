/*
 * Caches one remind_you row's views. They are filled once in SentRemindAdapter.getView and stored
 * as the row tag; layout carries the touch listener, and badge marks reminders whose time is no
 * longer ahead.
 */
package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.widget.CircleImageView;

class SentRemindViewHolder {
  final SentRemindAdapter adapter;

  SentRemindViewHolder(SentRemindAdapter adapter) {
    this.adapter = adapter;
  }

  public RelativeLayout layout;
  public TextView title;
  public TextView content;
  public TextView timeText;
  public CircleImageView avatar;
  public ImageView badge;
}
