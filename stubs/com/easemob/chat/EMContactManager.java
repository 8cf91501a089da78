// Stand-in for the Easemob chat SDK, written for this project: contacts of the logged-in account,
// kept by the in-process chat server.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	public static EMContactManager getInstance() {
		return instance;
	}

	public List<String> getContactUserNames() throws EaseMobException {
		EMChatManager chat = EMChatManager.getInstance();
		return chat.server.contacts(chat.requireLogin());
	}

	/** Sends an invitation; it reaches the other account's listener when that account is logged in. */
	public void addContact(String userName, String reason) throws EaseMobException {
		EMChatManager chat = EMChatManager.getInstance();
		chat.server.invite(chat.requireLogin(), userName, reason);
	}

	public void deleteContact(String userName) throws EaseMobException {
		EMChatManager chat = EMChatManager.getInstance();
		chat.server.deleteContact(chat.requireLogin(), userName);
	}

	public void setContactListener(EMContactListener listener) {
		EMChatManager.getInstance().setContactListener(listener);
	}
}
