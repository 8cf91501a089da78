// Stand-in for the Easemob chat SDK, written for this project: image message body.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
	/** The server keeps one file per image, so the thumbnail url names the uploaded image. */
	String thumbnailUrl;

	ImageMessageBody() {
	}

	public ImageMessageBody(File imageFile) {
		super(imageFile);
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	@Override
	void write(JSONObject o) throws JSONException {
		super.write(o);
		o.put("thumb", thumbnailUrl);
	}
}
