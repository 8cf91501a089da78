/*
 * Binds each chat message to its row: who sent it, when, and a body built by message type. getView
 * inflates a layout and fills a ChatLogViewHolder only when no row is recycled, then dispatches to
 * a bind method. Text messages flagged as calls go to bindCallMessage. Image rows load thumbnails
 * through BitmapLoader or an ImageLoadTask and open the full-size viewer on tap. A received image
 * still downloading gets a DownloadCallback, which refreshes the whole adapter on success. Voice
 * and location rows attach play and map listeners.
 */
package cn.syrobex.android.danai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.gesture.BitmapLoader;
import cn.syrobex.android.danai.gesture.ImageLoadTask;
import cn.syrobex.android.danai.gesture.ImageUrlUtils;
import cn.syrobex.android.danai.gesture.VoicePlayClickListener;
import cn.syrobex.android.danai.util.EmojiManager;

import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.LatLng;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Chat log adapter. Each row uses a layout picked by message type (text, image, location
 * or voice), and reused rows keep a ChatLogViewHolder in their view tag.
 */
public class MessageAdapter extends BaseAdapter {

	/**
	 * Shared across getView calls: it holds the holder of the row bound most recently. Each bind
	 * method receives its holder as a parameter.
	 */
	private ChatLogViewHolder viewHolder;

	Context context;
	private List<EMMessage> messages;

	public MessageAdapter(Context context, List<EMMessage> messages) {
		this.context = context;
		this.messages = messages;
	}

	public void setMessages(List<EMMessage> messages) {
		this.messages = messages;
		// Unlike CalendarListAdapter.setItems, this refreshes the list itself.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	private View inflateItemView(EMMessage emMessage) {
		View view = null;

		switch (emMessage.getType()) {
		case TXT:
			view = LayoutInflater.from(context).inflate(R.layout.item_message_text, null);
			break;

		case IMAGE:
			view = LayoutInflater.from(context).inflate(R.layout.item_message_picture, null);
			break;

		case LOCATION:
			view = LayoutInflater.from(context).inflate(R.layout.item_message_location, null);
			break;

		case VOICE:
			view = LayoutInflater.from(context).inflate(R.layout.item_message_voice, null);
			break;

		default:
			// 其他类型的消息显示为空的文本行
			view = LayoutInflater.from(context).inflate(R.layout.item_message_text, null);
			break;
		}

		return view;
	}

	@Override
	public int getItemViewType(int position) {
		EMMessage emMessage = (EMMessage) getItem(position);
		if (emMessage == null)
			return -1;

		if (emMessage.getType() == EMMessage.Type.TXT)
			return 0;

		if (emMessage.getType() == EMMessage.Type.IMAGE)
			return 1;

		if (emMessage.getType() == EMMessage.Type.VOICE)
			return 2;

		if (emMessage.getType() == EMMessage.Type.LOCATION)
			return 3;

		return -1;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage emMessage = (EMMessage) getItem(position);
		// mType drives both the holder setup and the binding below, so the two chains must cover
		// the same types.
		EMMessage.Type mType = emMessage.getType();

		// Views are looked up only when a row is inflated; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			convertView = inflateItemView(emMessage);
			viewHolder = new ChatLogViewHolder(this);

			// Each branch fills only the views its layout has. A text row, for example, leaves
			// pictureView and unreadView null.
			if (mType == EMMessage.Type.TXT) {
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.messageName);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.messageDate);
				viewHolder.contentView = (TextView) convertView.findViewById(R.id.textMessageContent);
			} else if (mType == EMMessage.Type.VOICE) {
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.messageName);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.messageDate);
				viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.voiceMessageImage);
				viewHolder.contentView = (TextView) convertView.findViewById(R.id.voiceMessageContent);
				viewHolder.unreadView = (ImageView) convertView.findViewById(R.id.voiceMessageUnreadMark);
			} else if (mType == EMMessage.Type.IMAGE) {
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.messageName);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.messageDate);
				viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.imageMessageImage);
			} else if (mType == EMMessage.Type.LOCATION) {
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.messageName);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.messageDate);
				viewHolder.contentView = (TextView) convertView.findViewById(R.id.locationMessageContent);
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChatLogViewHolder) convertView.getTag();
		}

		// Call messages are TXT messages carrying an is_voice_call or is_video_call attribute.
		// They bind to the same text-layout views.
		if (mType == EMMessage.Type.TXT) {
			if (emMessage.getBooleanAttribute("is_voice_call", false)
					|| emMessage.getBooleanAttribute("is_video_call", false))
				bindCallMessage(emMessage, position, viewHolder);
			else
				bindTextMessage(emMessage, position, viewHolder);
		} else if (mType == EMMessage.Type.VOICE) {
			bindVoiceMessage(emMessage, position, viewHolder);
		} else if (mType == EMMessage.Type.IMAGE) {
			bindImageMessage(emMessage, position, viewHolder);
		} else if (mType == EMMessage.Type.LOCATION) {
			bindLocationMessage(emMessage, position, viewHolder);
		}

		return convertView;
	}


	// 绑定文本消息
	private void bindTextMessage(EMMessage emMessage, int position, ChatLogViewHolder holder) {
		String text = ((TextMessageBody) emMessage.getBody()).getMessage();

		if (emMessage.direct == EMMessage.Direct.SEND)
			holder.nameView.setText("我");
		else
			holder.nameView.setText("对方");

		holder.timeView.setText(DateUtils.getTimestampString(new Date(emMessage.getMsgTime())));
				
		holder.contentView.setText(EmojiManager.getInstance().replaceFaces(context, text));
	}

	/**
	 * The callback is set on the message body, not on the row. Its success refreshes the adapter
	 * so that whichever row shows the message binds again.
	 */
	private void setFileDownloadCallback(EMMessage emMessage, ChatLogViewHolder holder) {
		((FileMessageBody) emMessage.getBody()).setDownloadCallback(new DownloadCallback(this, emMessage));
	}

	// 加载缩略图，已缓存时点击可查看大图
	private boolean loadImage(String thumbnailPath, ImageView iv, String localFullSizePath, String remoteDir, final EMMessage message) {
		// A cached thumbnail is shown at once and made clickable. Otherwise ImageLoadTask receives
		// the paths, chat type, view, context and message to work with in the background. Both
		// branches return true.
		Bitmap bitmap = BitmapLoader.getInstance().getBitmap(thumbnailPath);
		if (bitmap != null) {
			iv.setImageBitmap(bitmap);
			iv.setClickable(true);

			iv.setOnClickListener(new ChatLogImageClickListener(this, localFullSizePath, message, remoteDir));

			return true;
		} else {
			new ImageLoadTask().execute(thumbnailPath, localFullSizePath, remoteDir, message.getChatType(), iv, context, message);

			return true;
		}
	}

	private void bindVoiceMessage(EMMessage emMessage, int position, ChatLogViewHolder holder) {
		if (emMessage.direct == EMMessage.Direct.SEND) 
			holder.nameView.setText("我");
		else
			holder.nameView.setText("对方");

		holder.timeView.setText(DateUtils.getTimestampString(new Date(emMessage.getMsgTime())));
		
		VoiceMessageBody voiceBody = (VoiceMessageBody) emMessage.getBody();
		// Shows the body's length followed by a double quote mark, so 5 becomes 5".
		holder.contentView.setText(voiceBody.getLength() + "\"");
		holder.pictureView.setOnClickListener(new VoicePlayClickListener(emMessage, holder.pictureView, holder.unreadView, this, (Activity) context));
		// The static icon is set unless this message's id equals ChatPanel.playMsgId and playback
		// is active. That leaves the icon of the message being played untouched.
		if (ChatPanel.playMsgId == null || !ChatPanel.playMsgId.equals(emMessage.getMsgId()) || !VoicePlayClickListener.isPlaying) {
			if (emMessage.direct == EMMessage.Direct.RECEIVE)
				holder.pictureView.setImageResource(R.drawable.chatfrom_voice_playing);
			else
				holder.pictureView.setImageResource(R.drawable.chatto_voice_playing);
		}

		// The unread mark is visible only for received voice messages not yet listened to. Sent
		// messages hide it.
		if (emMessage.direct == EMMessage.Direct.RECEIVE) {
			if (emMessage.isListened())
				holder.unreadView.setVisibility(View.INVISIBLE);
			else
				holder.unreadView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}
	}

	private void bindImageMessage(EMMessage emMessage, int position, ChatLogViewHolder holder) {
		if (emMessage.direct == EMMessage.Direct.SEND) 
			holder.nameView.setText("我");
		else
			holder.nameView.setText("对方");

		holder.timeView.setText(DateUtils.getTimestampString(new Date(emMessage.getMsgTime())));
		
		// Resets to the placeholder first, because a recycled row may still show another message's
		// image.
		holder.pictureView.setImageResource(R.drawable.default_image);
		
		if (emMessage.direct == EMMessage.Direct.RECEIVE) {
			// A received image still in progress gets only a download callback. When the adapter
			// is notified, the row is bound again with the message's newer status.
			if (emMessage.status == EMMessage.Status.INPROGRESS) {
				holder.pictureView.setImageResource(R.drawable.default_image);
				setFileDownloadCallback(emMessage, holder);
			} else {
				holder.pictureView.setImageResource(R.drawable.default_image);
				ImageMessageBody imgBody = (ImageMessageBody) emMessage.getBody();

				// The paths handed to loadImage come from the remote and thumbnail URLs through
				// ImageUrlUtils, not from the local URL itself.
				if (imgBody.getLocalUrl() != null) {
					String localPath = ImageUrlUtils.getLocalPath(imgBody.getRemoteUrl());
					String thumbnailPath = ImageUrlUtils.getThumbnailUrl(imgBody.getThumbnailUrl());

					loadImage(thumbnailPath, holder.pictureView, localPath, imgBody.getRemoteUrl(), emMessage);
				}
			}
		} else if (emMessage.direct == EMMessage.Direct.SEND) {
			holder.pictureView.setImageResource(R.drawable.default_image);
			ImageMessageBody imageBody = (ImageMessageBody) emMessage.getBody();
			String imagePath = imageBody.getLocalUrl();

			// A sent image whose local file exists loads with a null remote directory. Otherwise
			// "chat/image/" is passed as remoteDir.
			if (imagePath != null && new File(imagePath).exists()) 
				loadImage(ImageUrlUtils.getThumbnailUrl(imagePath), holder.pictureView, imagePath, null, emMessage);
			else 
				loadImage(ImageUrlUtils.getThumbnailUrl(imagePath), holder.pictureView, imagePath, "chat/image/", emMessage);
		}
	}

	private void bindCallMessage(EMMessage emMessage, int position, ChatLogViewHolder holder) {
		String text = ((TextMessageBody) emMessage.getBody()).getMessage();
		
		if (emMessage.direct == EMMessage.Direct.SEND) 
			holder.nameView.setText("我");
		else
			holder.nameView.setText("对方");

		holder.timeView.setText(DateUtils.getTimestampString(new Date(emMessage.getMsgTime())));

		// If neither flag is set, the content keeps the text it had before. getView routes here
		// only when one of them is set.
		if(emMessage.getBooleanAttribute("is_voice_call", false)){
			holder.contentView.setText("[语音通话]" + text);
		}else if(emMessage.getBooleanAttribute("is_video_call", false)){
			holder.contentView.setText("[视频通话]" + text);
		}
	}

	// 绑定地址信息消息
	private void bindLocationMessage(final EMMessage emMessage, int position, ChatLogViewHolder holder) {
		LocationMessageBody locBody = (LocationMessageBody) emMessage.getBody();
		holder.contentView.setText(locBody.getAddress());

		LatLng loc = new LatLng(locBody.getLatitude(), locBody.getLongitude());
		// Only the address text is clickable. Its listener gets the coordinates wrapped in a
		// LatLng.
		holder.contentView.setOnClickListener(new ChatLogLocationClickListener(this, emMessage, loc));

		if (emMessage.direct == EMMessage.Direct.SEND) 
			holder.nameView.setText("我");
		else
			holder.nameView.setText("对方");
		
		holder.timeView.setText(DateUtils.getTimestampString(new Date(emMessage.getMsgTime())));
	}

}
