// Stand-in for the Easemob chat SDK, written for this project: body carrying a file (image, voice).
package com.easemob.chat;

import com.easemob.EMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {
	String fileName;
	String localUrl;
	/** Set when the file is uploaded to the chat server at send time. */
	String remoteUrl;
	String secret;
	/** Told when the receiving client has fetched the file (not stored). */
	EMCallBack downloadCallback;

	FileMessageBody() {
	}

	FileMessageBody(File file) {
		fileName = file.getName();
		localUrl = file.getAbsolutePath();
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getSecret() {
		return secret;
	}

	public void setDownloadCallback(EMCallBack callback) {
		downloadCallback = callback;
	}

	void readFile(JSONObject o) {
		fileName = o.optString("name", null);
		localUrl = o.optString("local", null);
		remoteUrl = o.optString("remote", null);
		secret = o.optString("secret", null);
	}

	@Override
	void write(JSONObject o) throws JSONException {
		o.put("name", fileName).put("local", localUrl).put("remote", remoteUrl).put("secret", secret);
	}
}
