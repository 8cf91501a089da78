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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.gesture.BitmapLoader;
import cn.syrobex.android.danai.gesture.ImageLoadTask;
import cn.syrobex.android.danai.gesture.ImageUrlUtils;
import cn.syrobex.android.danai.gesture.VoicePlayClickListener;
import cn.syrobex.android.danai.util.EmojiManager;
import cn.syrobex.android.danai.widget.CircleImageView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each message type and direction pair gets its own row layout. getItemViewType and inflateView
 * must map them the same way so that a recycled row always has the views its holder expects.
 */
public class ChatAdapter extends BaseAdapter {

	Context context;
	private List<EMMessage> messages;
	/**
	 * Shared field: getView reassigns it on every call, so it only holds the holder of the row
	 * being bound right now.
	 */
	private ChatViewHolder holder;

	public ChatAdapter(Context context) {
		this.context = context;
		this.messages = new ArrayList<>();
	}

	/**
	 * The send-status icons are only updated for sent messages; received rows leave progressBar
	 * and statusIcon untouched.
	 */
	private void bindTextMessage(EMMessage message, int position, ChatViewHolder holder) {
		String text = ((TextMessageBody) message.getBody()).getMessage();
		holder.textView.setText(EmojiManager.getInstance().replaceFaces(context, text));
		holder.textView.setOnLongClickListener(new TextLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.SEND) {
			holder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
			switch (message.status) {
				case SUCCESS:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
					break;

				case FAIL:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;

				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
			}
		} else {
			holder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
		}
	}

	private void bindFileMessage(EMMessage message, ChatViewHolder holder) {
		FileMessageBody fileMessageBody = (FileMessageBody) message.getBody();
		fileMessageBody.setDownloadCallback(new ChatDownloadCallback(this, message, holder));
	}

	/**
	 * A cache hit shows the bitmap and makes it clickable straight away. A miss hands the work to
	 * ImageLoadTask, which gets everything it needs to do the same later. Always returns true.
	 */
	private boolean loadImage(String thumbnailUrl, final ImageView iv, String localFullSizePath, String remoteFullSizePath, EMMessage message) {

		Bitmap bitmap = BitmapLoader.getInstance().getBitmap(thumbnailUrl);
		if (bitmap != null) {
			iv.setImageBitmap(bitmap);
			iv.setClickable(true);
			iv.setOnClickListener(new ImageClickListener(this, localFullSizePath, message, remoteFullSizePath));
		} else {
			new ImageLoadTask().execute(thumbnailUrl, localFullSizePath, remoteFullSizePath, message.getChatType(), iv, context, message);
		}

		return true;
	}

	/**
	 * Rows are inflated with no parent, so the lint warning is suppressed.
	 */
	@SuppressLint("InflateParams")
	private View inflateView(EMMessage message) {
		View view = null;
		switch (message.getType()) {
			case TXT:
				// The voice-call flag is checked before the video-call flag, so a message with
				// both uses the voice-call layout. getItemViewType and getView use the same order.
				if (message.getBooleanAttribute("is_voice_call", false)) {
					view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_call_msg, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_call_msg, null);
				} else if (message.getBooleanAttribute("is_video_call", false)) {
					view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_video_call, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_video_call, null);
				} else {
					view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_message, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_message, null);
				}
				break;
			case IMAGE:
				view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_picture, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_picture, null);
				break;
			case LOCATION:
				view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_location, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_location, null);
				break;
			case VOICE:
				view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_voice, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_voice, null);
				break;
			default:
				// 其他类型的消息显示为空的文本行
				view = (message.direct == EMMessage.Direct.RECEIVE) ? LayoutInflater.from(context).inflate(R.layout.row_received_message, null) : LayoutInflater.from(context).inflate(R.layout.row_sent_message, null);
				break;
		}
		return view;
	}

	private void bindVoiceMessage(EMMessage message, int position, ChatViewHolder holder) {
		// Casts context to Activity, so the adapter must be built with an Activity context before
		// any voice message is shown.
		holder.bubble.setOnClickListener(new VoicePlayClickListener(message, holder.bubble, holder.readIcon, this, (Activity) context));
		holder.bubble.setOnLongClickListener(new VoiceLongClickListener(this, position));

		VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
		// The body length is shown followed by a double quote, e.g. a length of 12 shows as 12".
		holder.timeText.setText(voiceBody.getLength() + "\"");
		// Reset the icon unless this message is the one currently playing
		if (!(ChatPanel.playMsgId != null && ChatPanel.playMsgId.equals(message.getMsgId()) && VoicePlayClickListener.isPlaying)) {
			if (message.direct == EMMessage.Direct.RECEIVE) {
				holder.bubble.setImageResource(R.drawable.chatfrom_voice_playing);
			} else {
				holder.bubble.setImageResource(R.drawable.chatto_voice_playing);
			}
		}

		if (message.direct == EMMessage.Direct.SEND) {
			holder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
			switch (message.status) {
				case SUCCESS:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
					break;

				case FAIL:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;

				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
			}

		} else {
			holder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
			// The unread marker uses INVISIBLE rather than GONE, so the row keeps its width once
			// the message has been heard.
			if (message.isListened()) {
				holder.readIcon.setVisibility(View.INVISIBLE);
			} else {
				holder.readIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	private void bindImageMessage(EMMessage message, int position, ChatViewHolder holder) {
		holder.picture.setOnLongClickListener(new ImageLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.RECEIVE) {
			holder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
			// A received image still downloading shows the placeholder and gets a download
			// callback. The thumbnail is only loaded once the download has finished and a local
			// URL exists.
			if (message.status == EMMessage.Status.INPROGRESS) {
				holder.picture.setImageResource(R.drawable.default_image);
				bindFileMessage(message, holder);
			} else {
				holder.picture.setImageResource(R.drawable.default_image);
				holder.textView.setVisibility(View.GONE);
				ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
				if (imageBody.getLocalUrl() != null) {
					String remoteUrl = imageBody.getRemoteUrl();
					String filePath = ImageUrlUtils.getLocalPath(remoteUrl);

					String thumbnailUrl = ImageUrlUtils.getThumbnailUrl(imageBody.getThumbnailUrl());
					loadImage(thumbnailUrl, holder.picture, filePath, remoteUrl, message);
				}
			}

		} else if (message.direct == EMMessage.Direct.SEND) {
			holder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
			holder.picture.setImageResource(R.drawable.default_image);
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			String filePath = imageBody.getLocalUrl();
			// If the local file exists, the image is loaded with no remote path. Otherwise the
			// fixed "chat/image/" directory is passed in the remote-path slot.
			if (filePath != null && new File(filePath).exists()) {
				String thumbnailUrl = ImageUrlUtils.getThumbnailUrl(filePath);
				loadImage(thumbnailUrl, holder.picture, filePath, null, message);
			} else {
				String remoteDir = "chat/image/";
				String thumbnailUrl = ImageUrlUtils.getThumbnailUrl(filePath);
				loadImage(thumbnailUrl, holder.picture, filePath, remoteDir, message);
			}
			switch (message.status) {
				case SUCCESS:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
					break;

				case FAIL:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;

				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
			}
		}
	}

	private void bindCallMessage(EMMessage message, int position, ChatViewHolder holder) {
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
		holder.textView.setText(txtBody.getMessage());
		holder.callBubble.setOnLongClickListener(new CmdLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.SEND) {
			holder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
		} else {
			holder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
		}
	}

	private void bindLocationMessage(EMMessage message, int position, ChatViewHolder holder) {
		LocationMessageBody locBody = (LocationMessageBody) message.getBody();
		holder.textView.setText(locBody.getAddress());
		LatLng loc = new LatLng(locBody.getLatitude(), locBody.getLongitude());
		holder.textView.setOnClickListener(new LocationClickListener(this, message, loc));
		holder.textView.setOnLongClickListener(new LocationLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.SEND) {
			holder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
			switch (message.status) {
				case SUCCESS:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
					break;

				case FAIL:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;

				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
			}
		} else {
			holder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
		}
	}

	/**
	 * Returns the live list, not a copy, so changes made through it affect the adapter directly.
	 */
	public List<EMMessage> getMessages() {
		return messages;
	}

	/**
	 * Does not notify the list view; the caller must call notifyDataSetChanged afterwards.
	 */
	public void removeItem(int position) {
		messages.remove(position);
	}

	public void addMessage(EMMessage message) {
		messages.add(message);
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show up here.
	 */
	public void setMessages(List<EMMessage> messages) {
		this.messages = messages;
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
		// Ids are positions, so an id changes whenever an earlier message is removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 to 11). The -1 it returns for null or
		// unhandled messages marks the row as one that is never recycled.
		return 12;
	}

	/**
	 * Pairs of ids per kind: text 0/1, image 3/2, voice 5/4, voice call 7/6, video call 9/8,
	 * location 11/10 (received/sent). Every value must stay below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		EMMessage message = (EMMessage) getItem(position);
		if (message == null) {
			return -1;
		}

		if (message.getType() == Type.TXT) {
			if (message.getBooleanAttribute("is_voice_call", false)) {
				return message.direct == EMMessage.Direct.RECEIVE ? 7 : 6;
			} else if (message.getBooleanAttribute("is_video_call", false)) {
				return message.direct == EMMessage.Direct.RECEIVE ? 9 : 8;
			}

			return message.direct == EMMessage.Direct.RECEIVE ? 0 : 1;
		} else if (message.getType() == Type.IMAGE) {
			return message.direct == EMMessage.Direct.RECEIVE ? 3 : 2;
		} else if (message.getType() == Type.VOICE) {
			return message.direct == EMMessage.Direct.RECEIVE ? 5 : 4;
		} else if (message.getType() == Type.LOCATION) {
			return message.direct == EMMessage.Direct.RECEIVE ? 11 : 10;
		}

		return -1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EMMessage message = (EMMessage) getItem(position);
		Type type = message.getType();
		// A recycled convertView always has the same view type as this message, so the holder from
		// its tag fits the layout.
		if (convertView == null) {
			convertView = inflateView(message);
			holder = new ChatViewHolder(this);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.user_avatar);
			if (type == Type.TXT) {
				// Call rows have their own ids; progressBar and statusIcon stay null in their
				// holders, and bindCallMessage does not use them.
				if (message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false)) {
					holder.callBubble = (RelativeLayout) convertView.findViewById(R.id.bubble);
					holder.textView = (TextView) convertView.findViewById(R.id.text_content);
				} else {
					holder.textView = (TextView) convertView.findViewById(R.id.message_container);
					holder.progressBar = (ProgressBar) convertView.findViewById(R.id.message_progress_bar);
					holder.statusIcon = (ImageView) convertView.findViewById(R.id.message_status);
				}

			} else if (type == Type.VOICE) {
				holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
				holder.bubble = (ImageView) convertView.findViewById(R.id.voice_message_bubble);
				holder.readIcon = (ImageView) convertView.findViewById(R.id.has_read_icon);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.message_progress_bar);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.message_status);
			} else if (type == Type.IMAGE) {
				holder.picture = (ImageView) convertView.findViewById(R.id.image_message);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.message_progress_bar);
				holder.textView = (TextView) convertView.findViewById(R.id.message_progress_text);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.message_status);
			} else if (type == Type.LOCATION) {
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.message_progress_bar);
				holder.textView = (TextView) convertView.findViewById(R.id.location_message_container);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.message_status);
			}
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		// Binding runs for both new and recycled rows, so every field shown must be set here and
		// not only when the row is created.
		if (type == Type.TXT) {
			if (message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false)) {
				bindCallMessage(message, position, holder);
			} else {
				bindTextMessage(message, position, holder);
			}
		} else if (type == Type.VOICE) {
			bindVoiceMessage(message, position, holder);
		} else if (type == Type.IMAGE) {
			bindImageMessage(message, position, holder);
		} else if (type == Type.LOCATION) {
			bindLocationMessage(message, position, holder);
		}

		// Show the time only when it is not close to the previous message
		TextView timestamp = (TextView) convertView.findViewById(R.id.message_time);
		// The first row always shows its time. Every later row shows its time only when
		// DateUtils.isCloseEnough finds it far enough from the previous message.
		if (position == 0) {
			String strTime = DateUtils.getTimestampString(new Date(message.getMsgTime()));
			timestamp.setText(strTime);
			timestamp.setVisibility(View.VISIBLE);
		} else {
			EMMessage prevMessage = (EMMessage) getItem(position - 1);
			if (prevMessage != null && DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
				timestamp.setVisibility(View.GONE);
			} else {
				String strTime = DateUtils.getTimestampString(new Date(message.getMsgTime()));
				timestamp.setText(strTime);
				timestamp.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
