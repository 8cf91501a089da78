// Stand-in for the Easemob chat SDK, written for this project: command (pass-through) message body.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdMessageBody extends MessageBody {
	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}

	@Override
	void write(JSONObject o) throws JSONException {
		o.put("action", action);
	}
}
