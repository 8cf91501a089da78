// Stand-in for the Easemob chat SDK, written for this project: the messages exchanged with one
// user. All of them are kept in a file of the logged-in account ("the DB"); a window of them is
// held in memory.
package com.easemob.chat;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	public enum EMConversationType { Chat, GroupChat, ChatRoom }

	final String userName;
	/** null while no account is logged in: nothing is stored then. */
	private final File file;
	/** Every stored message, oldest first. */
	private final List<EMMessage> stored = new ArrayList<EMMessage>();
	/** The messages in memory, oldest first. */
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String userName, File file, int inMemory) {
		this.userName = userName;
		this.file = file;
		if (file != null && file.exists()) {
			try {
				JSONArray array = new JSONArray(EMChatServer.readText(file));
				for (int i = 0; i < array.length(); i++) {
					stored.add(EMMessage.fromJson(array.getJSONObject(i)));
				}
			} catch (IOException | JSONException e) {
				e.printStackTrace();
			}
		}
		messages.addAll(stored.subList(Math.max(0, stored.size() - inMemory), stored.size()));
	}

	public synchronized void addMessage(EMMessage message) {
		if (find(message.getMsgId()) == null) {
			stored.add(message);
			save();
		}
		if (!messages.contains(message)) {
			messages.add(message);
		}
	}

	/** The messages in memory (a live list). */
	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public synchronized int getAllMsgCount() {
		return stored.size();
	}

	public synchronized EMMessage getMessage(int position) {
		return messages.get(position);
	}

	/** Drops the messages from memory only. */
	public synchronized void clear() {
		messages.clear();
	}

	public synchronized void removeMessage(String msgId) {
		EMMessage message = find(msgId);
		if (message != null) {
			stored.remove(message);
			messages.remove(message);
			save();
		}
	}

	/**
	 * Loads up to count stored messages older than startMsgId (the newest ones when it is null)
	 * into the front of memory and returns them, oldest first.
	 */
	public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int count) {
		int end = stored.size();
		if (startMsgId != null) {
			EMMessage start = find(startMsgId);
			end = start == null ? 0 : stored.indexOf(start);
		}
		List<EMMessage> loaded = new ArrayList<EMMessage>(stored.subList(Math.max(0, end - count), end));
		messages.addAll(0, loaded);
		return loaded;
	}

	synchronized EMMessage find(String msgId) {
		for (EMMessage message : stored) {
			if (message.getMsgId().equals(msgId)) {
				return message;
			}
		}
		return null;
	}

	/** Deletes every message, stored and in memory. */
	synchronized void wipe() {
		stored.clear();
		messages.clear();
		if (file != null) {
			file.delete();
		}
	}

	synchronized void save() {
		if (file == null) {
			return;
		}
		JSONArray array = new JSONArray();
		for (EMMessage message : stored) {
			array.put(message.toJson());
		}
		try {
			EMChatServer.writeText(file, array.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
