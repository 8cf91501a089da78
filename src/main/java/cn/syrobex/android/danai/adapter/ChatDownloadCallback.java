package cn.syrobex.android.danai.adapter;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * SDK download callback for one chat message. View updates are posted with runOnUiThread, which
 * requires owner.context to be an Activity.
 */
class ChatDownloadCallback implements EMCallBack {
  final ChatAdapter owner;
  private final EMMessage message;
  private final ChatViewHolder holder;

  ChatDownloadCallback(ChatAdapter owner, EMMessage message, ChatViewHolder holder) {
    this.owner = owner;
    this.message = message;
    this.holder = holder;
  }

  /**
   * Errors change nothing; the row keeps its current state.
   */
  @Override
  public void onError(int code, String error) {
  }

  @Override
  public void onProgress(final int progress, String status) {
    // Only image messages show progress text.
    if (message.getType() == EMMessage.Type.IMAGE) {
      ((Activity) owner.context).runOnUiThread(new ProgressUpdateRunnable(this, holder,
          progress));
    }

  }

  @Override
  public void onSuccess() {
    ((Activity) owner.context).runOnUiThread(new MessageDoneRunnable(this, message, holder));
  }

}
