// Stand-in for the Easemob chat SDK, written for this project: base of the message bodies.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBody {
	/** Writes the body's own fields; read back by {@link #read}. */
	abstract void write(JSONObject o) throws JSONException;

	static MessageBody read(EMMessage.Type type, JSONObject o) throws JSONException {
		switch (type) {
		case TXT:
			return new TextMessageBody(o.getString("text"));
		case CMD:
			return new CmdMessageBody(o.getString("action"));
		case LOCATION:
			return new LocationMessageBody(o.optString("address", null), o.getDouble("lat"), o.getDouble("lng"));
		case IMAGE:
			ImageMessageBody image = new ImageMessageBody();
			image.readFile(o);
			image.thumbnailUrl = o.optString("thumb", null);
			return image;
		default:
			VoiceMessageBody voice = new VoiceMessageBody();
			voice.readFile(o);
			voice.length = o.getInt("length");
			return voice;
		}
	}
}
