// Stand-in for the Easemob chat SDK, written for this project: a chat message (one body, string
// attributes); Parcelable so it can ride in the command-message broadcast.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class EMMessage implements Parcelable {
	public enum Type { TXT, IMAGE, VOICE, LOCATION, CMD }

	public enum Direct { SEND, RECEIVE }

	public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

	public enum ChatType { Chat, GroupChat, ChatRoom }

	public Direct direct = Direct.SEND;
	public Status status = Status.CREATE;
	public boolean isAcked;
	boolean listened;
	String msgId;
	String from;
	String to;
	long msgTime;
	final Type type;
	MessageBody body;
	private final JSONObject attributes = new JSONObject();

	EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.msgId = UUID.randomUUID().toString();
		message.msgTime = System.currentTimeMillis();
		message.from = EMChatManager.getInstance().currentUser();
		return message;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public Type getType() {
		return type;
	}

	/**
	 * This stub always reports ChatType.Chat, whatever the message; the real SDK returns the chat
	 * type set on the message.
	 */
	public ChatType getChatType() {
		return ChatType.Chat;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public String getFrom() {
		return from;
	}

	/** The other side of the chat: the sender of a received message, the receipt of a sent one. */
	public String getUserName() {
		return direct == Direct.RECEIVE ? from : to;
	}

	public void setReceipt(String userName) {
		to = userName;
	}

	public boolean isListened() {
		return listened;
	}

	public void setAttribute(String name, String value) {
		try {
			attributes.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getStringAttribute(String name) throws EaseMobException {
		if (!attributes.has(name)) {
			throw new EaseMobException("attribute " + name + " not found");
		}
		return attributes.optString(name);
	}

	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		return attributes.has(name) ? Boolean.parseBoolean(attributes.optString(name)) : defaultValue;
	}

	JSONObject toJson() {
		try {
			JSONObject b = new JSONObject();
			body.write(b);
			return new JSONObject().put("id", msgId).put("from", from).put("to", to).put("time", msgTime)
					.put("type", type.name()).put("direct", direct.name()).put("status", status.name())
					.put("acked", isAcked).put("listened", listened).put("attrs", attributes).put("body", b);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static EMMessage fromJson(JSONObject o) throws JSONException {
		EMMessage m = new EMMessage(Type.valueOf(o.getString("type")));
		m.msgId = o.getString("id");
		m.from = o.optString("from", null);
		m.to = o.optString("to", null);
		m.msgTime = o.getLong("time");
		m.direct = Direct.valueOf(o.getString("direct"));
		m.status = Status.valueOf(o.getString("status"));
		m.isAcked = o.optBoolean("acked");
		m.listened = o.optBoolean("listened");
		JSONObject attrs = o.getJSONObject("attrs");
		for (Iterator<String> keys = attrs.keys(); keys.hasNext();) {
			String key = keys.next();
			m.attributes.put(key, attrs.get(key));
		}
		m.body = MessageBody.read(m.type, o.getJSONObject("body"));
		return m;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(toJson().toString());
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel source) {
			try {
				return fromJson(new JSONObject(source.readString()));
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
