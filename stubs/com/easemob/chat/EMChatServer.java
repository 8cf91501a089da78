// Stand-in for the Easemob chat SDK, written for this project: the chat server, run in-process.
// It keeps accounts, passwords, sessions, contacts, pending invitations and contact events,
// inboxes of undelivered messages and uploaded files, all in files under the app's data dir.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class EMChatServer {
	static final int GENERAL_ERROR = -1;
	static final int UNABLE_CONNECT_TO_SERVER = -1003;
	static final int INVALID_PASSWORD_USERNAME = -1005;
	static final int FILE_NOT_FOUND = -1010;
	static final int INVALID_FILE = -1011;
	static final int CONNECTION_CONFLICT = -1014;
	static final int USER_ALREADY_EXISTS = -1015;
	static final int USER_REMOVED = -1023;
	private static final String URL_PREFIX = "emchat://chatfiles/";

	private final File stateFile;
	private final File filesDir;
	private JSONObject state = new JSONObject();

	EMChatServer(File dir) {
		stateFile = new File(dir, "state.json");
		filesDir = new File(dir, "chatfiles");
		try {
			if (stateFile.exists()) {
				state = new JSONObject(readText(stateFile));
			}
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
	}

	synchronized void register(String user, String password) throws EaseMobException {
		if (user == null || user.length() == 0 || password == null || password.length() == 0) {
			throw new EaseMobException(GENERAL_ERROR, "user name and password must not be empty");
		}
		if (map("accounts").has(user)) {
			throw new EaseMobException(USER_ALREADY_EXISTS, "user " + user + " already exists");
		}
		put(map("accounts"), user, password);
		save();
	}

	/** Opens a session for the account and returns its token. */
	synchronized String login(String user, String password) throws EaseMobException {
		if (user == null || password == null || !password.equals(map("accounts").optString(user, null))) {
			throw new EaseMobException(INVALID_PASSWORD_USERNAME, "invalid user name or password");
		}
		String token = UUID.randomUUID().toString();
		put(map("sessions"), user, token);
		save();
		return token;
	}

	synchronized void logout(String user, String token) {
		if (token.equals(map("sessions").optString(user, null))) {
			map("sessions").remove(user);
			save();
		}
	}

	synchronized List<String> contacts(String user) {
		JSONArray array = list("contacts", user);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			names.add(array.optString(i));
		}
		return names;
	}

	synchronized void invite(String from, String to, String reason) throws EaseMobException {
		checkUser(to);
		if (to.equals(from)) {
			throw new EaseMobException(GENERAL_ERROR, "cannot add yourself");
		}
		JSONObject invites = map("invites").optJSONObject(to);
		if (invites == null) {
			invites = new JSONObject();
			put(map("invites"), to, invites);
		}
		put(invites, from, reason == null ? "" : reason);
		event(to, "invited", from, reason);
		save();
		EMChatManager.getInstance().pushed(to);
	}

	/** Ends the pending invitation from inviter to user, accepted or refused. */
	synchronized void answer(String user, String inviter, boolean accept) throws EaseMobException {
		JSONObject invites = map("invites").optJSONObject(user);
		if (invites == null || !invites.has(inviter)) {
			throw new EaseMobException(GENERAL_ERROR, "no invitation from " + inviter);
		}
		invites.remove(inviter);
		if (accept) {
			link(user, inviter, true);
			link(inviter, user, true);
			event(inviter, "agreed", user, null);
			event(inviter, "added", user, null);
			event(user, "added", inviter, null);
		} else {
			event(inviter, "refused", user, null);
		}
		save();
		EMChatManager.getInstance().pushed(inviter);
		EMChatManager.getInstance().pushed(user);
	}

	synchronized void deleteContact(String user, String other) throws EaseMobException {
		checkUser(other);
		link(user, other, false);
		link(other, user, false);
		event(other, "deleted", user, null);
		save();
		EMChatManager.getInstance().pushed(other);
	}

	/** Puts a message into the inbox of its receipt. */
	synchronized void deliver(String to, JSONObject message) throws EaseMobException {
		checkUser(to);
		list("inbox", to).put(message);
		save();
		EMChatManager.getInstance().pushed(to);
	}

	synchronized JSONArray takeInbox(String user) {
		return take("inbox", user);
	}

	synchronized JSONArray takeEvents(String user) {
		return take("events", user);
	}

	/** Stores an uploaded file and returns its remote url. */
	synchronized String upload(File file, String secret) throws IOException {
		String name = file.getName();
		String id = UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
		copy(file, new File(filesDir, id), null);
		put(map("files"), id, secret);
		save();
		return URL_PREFIX + id;
	}

	/** The stored file of a remote url, after checking the secret when one is given. */
	synchronized File download(String remoteUrl, String secret) throws EaseMobException {
		String id = remoteUrl == null || !remoteUrl.startsWith(URL_PREFIX) ? "" : remoteUrl.substring(URL_PREFIX.length());
		File file = new File(filesDir, id);
		if (id.length() == 0 || !map("files").has(id) || !file.isFile()) {
			throw new EaseMobException(FILE_NOT_FOUND, "no file at " + remoteUrl);
		}
		if (secret != null && !secret.equals(map("files").optString(id))) {
			throw new EaseMobException(INVALID_FILE, "wrong share secret");
		}
		return file;
	}

	/** Administration: removes an account; its client is told USER_REMOVED. */
	synchronized void removeAccount(String user) {
		List<String> contacts = contacts(user);
		for (String other : contacts) {
			link(other, user, false);
			event(other, "deleted", user, null);
		}
		for (String key : new String[] { "accounts", "sessions", "contacts", "invites", "events", "inbox" }) {
			map(key).remove(user);
		}
		save();
		EMChatManager.getInstance().pushed(user);
		for (String other : contacts) {
			EMChatManager.getInstance().pushed(other);
		}
	}

	/** Another device signs in to the account; the client that had it is told CONNECTION_CONFLICT. */
	synchronized void signInElsewhere(String user) {
		put(map("sessions"), user, UUID.randomUUID().toString());
		save();
		EMChatManager.getInstance().pushed(user);
	}

	/** 0 while the session is valid, else the error that ended it. */
	synchronized int checkSession(String user, String token) {
		if (!map("accounts").has(user)) {
			return USER_REMOVED;
		}
		return token != null && token.equals(map("sessions").optString(user, null)) ? 0 : CONNECTION_CONFLICT;
	}

	private void checkUser(String user) throws EaseMobException {
		if (user == null || !map("accounts").has(user)) {
			throw new EaseMobException(GENERAL_ERROR, "user " + user + " does not exist");
		}
	}

	private void link(String user, String other, boolean add) {
		JSONArray old = list("contacts", user);
		JSONArray now = new JSONArray();
		for (int i = 0; i < old.length(); i++) {
			if (!old.optString(i).equals(other)) {
				now.put(old.optString(i));
			}
		}
		if (add) {
			now.put(other);
		}
		put(map("contacts"), user, now);
	}

	private void event(String user, String type, String from, String reason) {
		try {
			list("events", user).put(new JSONObject().put("t", type).put("u", from).put("r", reason));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONArray take(String key, String user) {
		JSONArray array = list(key, user);
		map(key).remove(user);
		save();
		return array;
	}

	private JSONObject map(String key) {
		JSONObject map = state.optJSONObject(key);
		if (map == null) {
			map = new JSONObject();
			put(state, key, map);
		}
		return map;
	}

	private JSONArray list(String key, String user) {
		JSONArray array = map(key).optJSONArray(user);
		if (array == null) {
			array = new JSONArray();
			put(map(key), user, array);
		}
		return array;
	}

	private static void put(JSONObject object, String key, Object value) {
		try {
			object.put(key, value);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private void save() {
		try {
			writeText(stateFile, state.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static String readText(File file) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = new FileInputStream(file);
		try {
			pipe(in, out, 0, null);
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}

	static void writeText(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(text.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	/** Copies a file, reporting percentages to the callback when there is one. */
	static void copy(File from, File to, EMCallBack progress) throws IOException {
		to.getParentFile().mkdirs();
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				pipe(in, out, from.length(), progress);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	private static void pipe(InputStream in, OutputStream out, long total, EMCallBack progress) throws IOException {
		byte[] buffer = new byte[8192];
		long done = 0;
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
			done += n;
			if (progress != null) {
				progress.onProgress((int) (done * 100 / Math.max(1, total)), "");
			}
		}
	}
}
