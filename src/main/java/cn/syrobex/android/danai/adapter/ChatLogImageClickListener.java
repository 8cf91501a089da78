/*
 * Opens ShowBigImageActivity for a chat image message. When the full-size local file exists it
 * passes that file's Uri. Otherwise it passes the image body's secret and the remote path. The
 * message id is added in both cases. Before launching, it sends a read receipt for a received, not
 * yet acked, one-to-one message.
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

/**
 * Opens ShowBigImageActivity for an image message in the chat log.
 */
class ChatLogImageClickListener implements View.OnClickListener {

	private final EMMessage message;
	private final String localPath;
	private final String remotePath;
	final MessageAdapter adapter;

	ChatLogImageClickListener(MessageAdapter adapter, String localPath, EMMessage message, String remotePath) {
		this.adapter = adapter;
		this.localPath = localPath;
		this.message = message;
		this.remotePath = remotePath;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ShowBigImageActivity.class);

		File file = new File(localPath);

		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			intent.putExtra("uri", uri);
		} else {
			// The local full size pic does not exist yet,
			// pass the secret and remote path instead
			intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
			intent.putExtra("remotepath", remotePath);
		}

		// Group and chat room messages are skipped. isAcked is set only after ackMessageRead
		// returns, so an exception leaves it false and a later click tries again.
		if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
			if (message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
				try {
					EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
					message.isAcked = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		intent.putExtra("msgId", message.getMsgId());

		adapter.context.startActivity(intent);
	}

}
