/*
 * Opens ShowBigImageActivity for a tapped image message. It passes the local file when it exists
 * on disk, and otherwise the remote path and secret. For a received single-chat message that is
 * not yet acked, it first sends a read receipt through EMChatManager.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.syrobex.android.danai.activity.ShowBigImageActivity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;

import java.io.File;

class ImageClickListener implements View.OnClickListener {
  final ChatAdapter owner;
  private final String localPath;
  private final EMMessage message;
  private final String remotePath;

  ImageClickListener(ChatAdapter owner, String localPath, EMMessage message, String remotePath) {
    this.owner = owner;
    this.localPath = localPath;
    this.message = message;
    this.remotePath = remotePath;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.context, ShowBigImageActivity.class);

    // localPath must not be null, since new File(null) throws NullPointerException.
    File file = new File(localPath);
    if (file.exists()) {
      intent.putExtra("uri", Uri.fromFile(file));
    } else {
      // The body is cast to ImageMessageBody, so this listener only works for image messages.
      intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
      intent.putExtra("remotepath", remotePath);
    }
    // only single chat messages get a read receipt
    if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
        && message.getChatType() != EMMessage.ChatType.GroupChat
        && message.getChatType() != EMMessage.ChatType.ChatRoom) {
      try {
        EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
        // The flag is set only after the SDK call returns, so a failed ack leaves isAcked false
        // and the next tap tries again.
        message.isAcked = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The message id is added on both the local and the remote path.
    intent.putExtra("msgId", message.getMsgId());
    owner.context.startActivity(intent);
  }

}
