package cn.syrobex.android.danai.gesture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import cn.syrobex.android.danai.activity.ShowBigImageActivity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.ImageUtils;

import java.io.File;

/**
 * Loads a chat image thumbnail off the UI thread. Arguments, in order: thumbnail path, local
 * full-size path, remote path, chat type, the ImageView, a Context and the message. The
 * thumbnail file is used if present, else the full image scaled down. On success the bitmap is
 * shown, cached under the thumbnail path, and a click opens ShowBigImageActivity.
 */
public class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

	private String thumbPath;
	private String localFullPath;
	private String remotePath;
	private EMMessage.ChatType chatType;
	private ImageView imageView;
	private Context context;
	private EMMessage message;

	@Override
	protected Bitmap doInBackground(Object... args) {
		thumbPath = (String) args[0];
		localFullPath = (String) args[1];
		remotePath = (String) args[2];
		chatType = (EMMessage.ChatType) args[3];
		imageView = (ImageView) args[4];
		context = (Context) args[5];
		message = (EMMessage) args[6];

		String bodyPath = ((ImageMessageBody) message.getBody()).getLocalUrl();
		for (String path : new String[] { thumbPath, localFullPath, bodyPath }) {
			if (path != null && new File(path).exists()) {
				return ImageUtils.decodeScaleImage(path, 160, 160);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			BitmapLoader.getInstance().put(thumbPath, bitmap);
			imageView.setClickable(true);
			imageView.setOnClickListener(new OpenListener());
		}
	}

	/** 点击缩略图查看大图：本地文件存在时传 uri，否则传远程路径和密钥 */
	private class OpenListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, ShowBigImageActivity.class);
			if (localFullPath != null && new File(localFullPath).exists()) {
				intent.putExtra("uri", Uri.fromFile(new File(localFullPath)));
			} else {
				intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
				intent.putExtra("remotepath", remotePath);
			}
			// 单聊中收到的图片发送已读回执
			if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
					&& chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom) {
				try {
					EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
					message.isAcked = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			intent.putExtra("msgId", message.getMsgId());
			context.startActivity(intent);
		}
	}
}
