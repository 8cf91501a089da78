// Stand-in for the Umeng feedback SDK's conversation, written for this project: the feedback
// texts sent in one conversation, oldest first.
package com.umeng.fb;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
	private final SharedPreferences store;
	private final String id;

	Conversation(SharedPreferences store, String id) {
		this.store = store;
		this.id = id;
	}

	/** The conversation id. */
	public String getId() {
		return id;
	}

	/** Sends a feedback text: it is stored as the newest reply of this conversation. */
	public void sendReply(String text) {
		JSONArray replies = array();
		replies.put(text);
		store.edit().putString("replies_" + id, replies.toString()).commit();
	}

	public List<String> getReplies() {
		JSONArray replies = array();
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < replies.length(); i++)
			list.add(replies.optString(i));
		return list;
	}

	private JSONArray array() {
		try {
			return new JSONArray(store.getString("replies_" + id, "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}
}
