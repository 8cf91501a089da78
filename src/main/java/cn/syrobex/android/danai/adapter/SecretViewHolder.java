/*
 * Caches one secret row's views. They are filled once in SecretAdapter.getView and stored as the
 * row tag; layout carries the touch listener, and badge shows while the open time is still ahead.
 */
package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.widget.CircleImageView;

class SecretViewHolder {
  final SecretAdapter adapter;

  SecretViewHolder(SecretAdapter adapter) {
    this.adapter = adapter;
  }

  public RelativeLayout layout;
  public TextView title;
  public TextView content;
  public TextView timeText;
  public CircleImageView avatar;
  public ImageView badge;
}
