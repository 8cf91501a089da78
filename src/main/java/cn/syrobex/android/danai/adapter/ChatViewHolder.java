package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.widget.CircleImageView;

/**
 * Caches one chat row's views. progressText is also updated later by MessageCallback runnables.
 */
class ChatViewHolder {
  final ChatAdapter owner;

  ChatViewHolder(ChatAdapter owner) {
    this.owner = owner;
  }

  public ImageView imageView;
  public CircleImageView avatar;
  public ProgressBar progressBar;
  public ImageView statusIcon;
  public ImageView failIcon;
  public ImageView bubble;
  public RelativeLayout callBubble;
  public TextView progressText;
  public TextView timeText;
  public ImageView readIcon;
}
