package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.widget.CircleImageView;

/**
 * Caches a remind_me row's child views; stored as the row tag.
 */
class RemindViewHolder {
  public RelativeLayout layout;
  public TextView title;
  public TextView content;
  public TextView timeText;
  public CircleImageView avatar;
  public ImageView badge;
}
