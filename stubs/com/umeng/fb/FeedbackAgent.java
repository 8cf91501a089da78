// Stand-in for the Umeng feedback SDK's FeedbackAgent, written for this project. There is no
// feedback server: replies are kept in the SharedPreferences file "umeng_fb".
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FeedbackAgent {
	private final SharedPreferences store;

	public FeedbackAgent(Context context) {
		store = context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
	}

	/** The default conversation; its id is made once and kept. */
	public Conversation getDefaultConversation() {
		String id = store.getString("default_conversation", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			store.edit().putString("default_conversation", id).commit();
		}
		return new Conversation(store, id);
	}

	public Conversation getConversationById(String id) {
		return new Conversation(store, id);
	}
}
