// Stand-in for the Easemob chat SDK, written for this project: start-up of the chat client.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	/** Called at each app start: drops all client state and reloads it from the context's storage. */
	public void init(Context context) {
		EMChatManager.getInstance().init(context);
	}

	public void setDebugMode(boolean debug) {
		EMChatManager.getInstance().debug = debug;
	}

	/** From now on messages and contact events are handed to the app. */
	public void setAppInited() {
		EMChatManager.getInstance().appInited = true;
		EMChatManager.getInstance().pushed(EMChatManager.getInstance().currentUser());
	}

	/** Kept across app restarts until logout. */
	public boolean isLoggedIn() {
		return EMChatManager.getInstance().loggedIn;
	}
}
