// Stand-in for the Easemob chat SDK, written for this project: voice message body.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {
	int length;

	VoiceMessageBody() {
	}

	public VoiceMessageBody(File voiceFile, int seconds) {
		super(voiceFile);
		length = seconds;
	}

	/** Length in seconds. */
	public int getLength() {
		return length;
	}

	@Override
	void write(JSONObject o) throws JSONException {
		super.write(o);
		o.put("length", length);
	}
}
