// Stand-in for the AVOS Cloud SDK's AVObject, written for this project: a record of fields kept
// as JSON in the in-process cloud (see AVOSCloud).
package com.avos.avoscloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class AVObject {
	final String className;
	String objectId;
	final Map<String, Object> data = new HashMap<String, Object>();

	AVObject(String className) {
		this.className = className;
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}

	public boolean getBoolean(String key) {
		Object value = data.get(key);
		return value instanceof Boolean && (Boolean) value;
	}

	public String getString(String key) {
		Object value = data.get(key);
		return value == null ? null : value.toString();
	}

	public AVFile getAVFile(String key) {
		Object value = data.get(key);
		return value instanceof AVFile ? (AVFile) value : null;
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

	/** Removes the record from the cloud (no callback, as the caller passes none). */
	public void deleteInBackground() {
		if (objectId != null)
			AVOSCloud.table(className).edit().remove(objectId).commit();
		objectId = null;
	}

	/** Merges the fields into the stored record; a new object gets its objectId here. */
	void save() throws AVException {
		JSONObject rec = objectId == null ? null : record();
		if (rec == null) {
			rec = new JSONObject();
			if (objectId == null)
				objectId = UUID.randomUUID().toString();
		}
		try {
			fill(rec);
		} catch (JSONException e) {
			throw new AVException(AVException.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		store(rec);
	}

	void fill(JSONObject rec) throws JSONException, AVException {
		for (Map.Entry<String, Object> e : data.entrySet()) {
			Object v = e.getValue();
			rec.put(e.getKey(), v instanceof AVFile ? ((AVFile) v).toJson() : v == null ? JSONObject.NULL : v);
		}
	}

	/** The stored record, or null when there is none. */
	JSONObject record() {
		String json = AVOSCloud.table(className).getString(objectId, null);
		try {
			return json == null ? null : new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}

	void store(JSONObject rec) {
		AVOSCloud.table(className).edit().putString(objectId, rec.toString()).commit();
	}

	/** Fills this object from a stored record; keys starting with '_' stay on the server. */
	void load(String id, JSONObject rec) {
		objectId = id;
		data.clear();
		for (Iterator<String> it = rec.keys(); it.hasNext();) {
			String key = it.next();
			Object v = rec.opt(key);
			if (key.startsWith("_"))
				continue;
			if (v instanceof JSONObject && "File".equals(((JSONObject) v).optString("__type")))
				v = AVFile.fromJson((JSONObject) v);
			data.put(key, v == JSONObject.NULL ? null : v);
		}
	}
}
