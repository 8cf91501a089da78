// Stand-in for the AVOS Cloud SDK's AVFile, written for this project: bytes saved to the
// in-process cloud's file folder and read back.
package com.avos.avoscloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AVFile {
	private final String name;
	private String id;
	private byte[] data;

	private AVFile(String name, String id, byte[] data) {
		this.name = name;
		this.id = id;
		this.data = data;
	}

	/** Reads the local file now; it is uploaded by saveInBackground. */
	public static AVFile withAbsoluteLocalPath(String name, String absoluteLocalPath) throws IOException {
		return new AVFile(name, null, AVOSCloud.read(new File(absoluteLocalPath)));
	}

	public void saveInBackground(final SaveCallback callback) {
		AVException error = null;
		try {
			save();
		} catch (AVException e) {
			error = e;
		}
		final AVException result = error;
		AVOSCloud.post(() -> callback.done(result));
	}

	public void getDataInBackground(final GetDataCallback callback) {
		byte[] bytes = data;
		AVException error = null;
		if (id != null) {
			try {
				bytes = AVOSCloud.read(new File(AVOSCloud.fileDir(), id));
			} catch (IOException e) {
				bytes = null;
				error = new AVException(AVException.OBJECT_NOT_FOUND, "File not found: " + name);
			}
		}
		final byte[] result = bytes;
		final AVException resultError = error;
		AVOSCloud.post(() -> callback.done(result, resultError));
	}

	void save() throws AVException {
		if (id != null)
			return;
		String newId = UUID.randomUUID().toString();
		try {
			AVOSCloud.write(new File(AVOSCloud.fileDir(), newId), data);
		} catch (IOException e) {
			throw new AVException(AVException.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		id = newId;
	}

	/** A user field holding a file refers to the stored copy; an unsaved file is saved first. */
	JSONObject toJson() throws JSONException, AVException {
		save();
		return new JSONObject().put("__type", "File").put("id", id).put("name", name);
	}

	static AVFile fromJson(JSONObject json) {
		return new AVFile(json.optString("name"), json.optString("id"), null);
	}
}
