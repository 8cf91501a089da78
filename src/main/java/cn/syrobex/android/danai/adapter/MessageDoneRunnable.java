/*
 * Runs on the UI thread after a download succeeds. For an image message it hides the progress
 * text, and then it refreshes the whole chat list so the rows rebind.
 */
package cn.syrobex.android.danai.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class MessageDoneRunnable implements Runnable {
  final ChatDownloadCallback callback;
  private final EMMessage message;
  private final ChatViewHolder holder;

  MessageDoneRunnable(ChatDownloadCallback callback, EMMessage message, ChatViewHolder holder) {
    this.callback = callback;
    this.message = message;
    this.holder = holder;
  }

  @Override
  public void run() {
    if (message.getType() == EMMessage.Type.IMAGE) {
      holder.textView.setVisibility(View.GONE);
    }
    callback.owner.notifyDataSetChanged();
  }
}
