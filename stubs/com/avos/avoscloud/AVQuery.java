// Stand-in for the AVOS Cloud SDK's AVQuery, written for this project: equality queries over the
// in-process cloud; a query that matches nothing reports code 101.
package com.avos.avoscloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {
	private final String className;
	private final Map<String, Object> where = new HashMap<String, Object>();

	public AVQuery(String className) {
		this.className = className;
	}

	public AVQuery<T> whereEqualTo(String key, Object value) {
		where.put(key, value);
		return this;
	}

	public void findInBackground(final FindCallback<T> callback) {
		// The matching runs on the calling thread before findInBackground returns, unlike the SDK,
		// which does this work off the calling thread; in both, the callback comes later.
		final List<T> found = find();
		final AVException error = found.isEmpty()
				? new AVException(AVException.OBJECT_NOT_FOUND, "No object matches the query") : null;
		AVOSCloud.post(() -> callback.done(found, error));
	}

	@SuppressWarnings("unchecked")
	List<T> find() {
		List<T> found = new ArrayList<T>();
		for (Map.Entry<String, ?> entry : AVOSCloud.table(className).getAll().entrySet()) {
			try {
				JSONObject rec = new JSONObject((String) entry.getValue());
				boolean match = true;
				for (Map.Entry<String, Object> w : where.entrySet())
					match &= w.getValue() == null ? rec.isNull(w.getKey()) : w.getValue().equals(rec.opt(w.getKey()));
				if (match) {
					AVObject object = "_User".equals(className) ? new AVUser() : new AVObject(className);
					object.load(entry.getKey(), rec);
					found.add((T) object);
				}
			} catch (JSONException e) {
				// an unreadable record matches nothing
			}
		}
		return found;
	}
}
