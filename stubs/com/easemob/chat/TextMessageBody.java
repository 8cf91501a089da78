// Stand-in for the Easemob chat SDK, written for this project: text message body.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessageBody extends MessageBody {
	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	void write(JSONObject o) throws JSONException {
		o.put("text", message);
	}
}
