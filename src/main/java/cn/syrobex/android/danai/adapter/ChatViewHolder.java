/*
 * Plain holder for the views of one chat row, tied to the ChatAdapter given at construction; it
 * does no work itself, and callers fill and read its public fields.
 */
package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.widget.CircleImageView;

/**
 * Caches one chat row's views. textView is also updated later by ChatDownloadCallback runnables.
 */
class ChatViewHolder {
  final ChatAdapter owner;

  ChatViewHolder(ChatAdapter owner) {
    this.owner = owner;
  }

  public ImageView statusIcon;
  public CircleImageView avatar;
  public ProgressBar progressBar;
  public ImageView picture;
  public ImageView failIcon;
  public ImageView bubble;
  public RelativeLayout callBubble;
  /**
   * Shows the download percentage written by ProgressUpdateRunnable, and MessageDoneRunnable sets
   * it to GONE once an image download succeeds.
   */
  public TextView textView;
  public TextView timeText;
  public ImageView readIcon;
}
