// Stand-in for the Easemob chat SDK, written for this project: contact events of the logged-in account.
package com.easemob.chat;

import java.util.List;

/** Called on the chat client's worker thread. */
public interface EMContactListener {
	void onContactAdded(List<String> userNames);

	void onContactDeleted(List<String> userNames);

	void onContactInvited(String userName, String reason);

	void onContactAgreed(String userName);

	void onContactRefused(String userName);
}
