// Stand-in for the Easemob chat SDK, written for this project: the chat client. It talks to the
// in-process EMChatServer, keeps the conversations of the logged-in account in files (so they
// survive logout and login), runs callbacks and listeners on one worker thread, and hands what
// arrives to the app through ordered broadcasts once the app called EMChat.setAppInited().
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.PathUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	Context context;
	EMChatServer server;
	volatile boolean loggedIn;
	volatile boolean appInited;
	volatile boolean debug;
	private ExecutorService worker;
	private File home;
	private SharedPreferences prefs;
	private volatile String user;
	private volatile String token;
	private volatile EMContactListener contactListener;
	private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private EMChatOptions options = new EMChatOptions();
	private final LinkedList<Intent> broadcasts = new LinkedList<Intent>();
	private boolean broadcasting;
	private Handler mainHandler;
	/**
	 * Sends the oldest waiting broadcast from the main thread, then queues itself behind its
	 * delivery for the next one, so each broadcast reaches the receivers before the next is sent.
	 */
	private final Runnable broadcastPump = new Runnable() {
		@Override
		public void run() {
			Intent next;
			synchronized (broadcasts) {
				next = broadcasts.poll();
				broadcasting = next != null;
			}
			if (next != null) {
				context.sendOrderedBroadcast(next, null);
				mainHandler.post(this);
			}
		}
	};

	public static EMChatManager getInstance() {
		return instance;
	}

	synchronized void init(Context ctx) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		if (worker != null) {
			worker.shutdownNow();
		}
		worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "EMChat worker");
				thread.setDaemon(true);
				return thread;
			}
		});
		home = new File(context.getFilesDir(), "easemob");
		server = new EMChatServer(new File(home, "server"));
		PathUtil.getInstance().initDirs(context);
		prefs = context.getSharedPreferences("easemob_client", Context.MODE_PRIVATE);
		user = prefs.getString("user", null);
		token = prefs.getString("token", null);
		loggedIn = user != null && prefs.getBoolean("loggedIn", false);
		appInited = false;
		contactListener = null;
		connectionListeners.clear();
		synchronized (conversations) {
			conversations.clear();
		}
		options = new EMChatOptions();
		mainHandler = new Handler(Looper.getMainLooper());
		synchronized (broadcasts) {
			broadcasts.clear();
			broadcasting = false;
		}
	}

	private void broadcast(Intent intent) {
		synchronized (broadcasts) {
			broadcasts.add(intent);
			if (broadcasting) {
				return;
			}
			broadcasting = true;
		}
		mainHandler.post(broadcastPump);
	}

	String currentUser() {
		return user;
	}

	/** The server has something new for this account: fetch it if it is the one logged in. */
	void pushed(String userName) {
		if (userName != null && userName.equals(user) && loggedIn) {
			worker.execute(new Runnable() {
				@Override
				public void run() {
					sync();
				}
			});
		}
	}

	String requireLogin() throws EaseMobException {
		ensure();
		String me = user;
		if (!loggedIn || me == null) {
			throw new EaseMobException(EMChatServer.UNABLE_CONNECT_TO_SERVER, "not logged in");
		}
		return me;
	}

	private void ensure() {
		if (context == null) {
			throw new IllegalStateException("EMChat.init(Context) has not been called");
		}
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	void setContactListener(EMContactListener listener) {
		contactListener = listener;
		pushed(user);
	}

	public String getNewMessageBroadcastAction() {
		ensure();
		return "easemob.newmsg." + context.getPackageName();
	}

	public String getCmdMessageBroadcastAction() {
		ensure();
		return "easemob.cmdmsg." + context.getPackageName();
	}

	public void createAccountOnServer(String userName, String password) throws EaseMobException {
		ensure();
		server.register(userName, password);
	}

	public void login(final String userName, final String password, final EMCallBack callback) {
		ensure();
		worker.execute(new Runnable() {
			@Override
			public void run() {
				String newToken;
				try {
					newToken = server.login(userName, password);
				} catch (EaseMobException e) {
					callback.onError(e.getErrorCode(), e.getMessage());
					return;
				}
				synchronized (EMChatManager.this) {
					if (!userName.equals(user)) {
						endSession();
					}
					user = userName;
					token = newToken;
					loggedIn = true;
					saveState();
				}
				for (EMConnectionListener listener : connectionListeners) {
					listener.onConnected();
				}
				callback.onSuccess();
				sync();
			}
		});
	}

	public synchronized void logout() {
		ensure();
		appInited = false;
		endSession();
	}

	public void logout(final EMCallBack callback) {
		ensure();
		worker.execute(new Runnable() {
			@Override
			public void run() {
				logout();
				callback.onSuccess();
			}
		});
	}

	private synchronized void endSession() {
		if (user != null && token != null) {
			server.logout(user, token);
		}
		user = null;
		token = null;
		loggedIn = false;
		saveState();
		synchronized (conversations) {
			conversations.clear();
		}
	}

	private void saveState() {
		prefs.edit().putString("user", user).putString("token", token).putBoolean("loggedIn", loggedIn).commit();
	}

	/** Loads every stored conversation of the logged-in account. */
	public void loadAllConversations() {
		File[] files = userDir() == null ? null : userDir().listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (name.endsWith(".json")) {
				getConversation(decode(name.substring(0, name.length() - 5)));
			}
		}
	}

	public EMConversation getConversation(String userName) {
		synchronized (conversations) {
			EMConversation conversation = conversations.get(userName);
			if (conversation == null) {
				File dir = userDir();
				conversation = new EMConversation(userName, dir == null ? null : new File(dir, encode(userName) + ".json"),
						options.numberOfMessagesLoaded);
				conversations.put(userName, conversation);
			}
			return conversation;
		}
	}

	public EMConversation getConversationByType(String userName, EMConversation.EMConversationType type) {
		// The type argument is ignored in this stub, so each user name has a single conversation
		// whatever type is asked for, while the real SDK keeps the conversation type it is given.
		return getConversation(userName);
	}

	/** Deletes every message exchanged with the user. */
	public boolean clearConversation(String userName) {
		getConversation(userName).wipe();
		return true;
	}

	public EMMessage getMessage(String msgId) {
		EMMessage message = findLoaded(msgId);
		if (message == null) {
			loadAllConversations();
			message = findLoaded(msgId);
		}
		return message;
	}

	private EMMessage findLoaded(String msgId) {
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				EMMessage message = conversation.find(msgId);
				if (message != null) {
					return message;
				}
			}
		}
		return null;
	}

	private File userDir() {
		String me = user;
		return me == null || home == null ? null : new File(home, "users/" + encode(me));
	}

	private static String encode(String name) {
		try {
			return URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String decode(String name) {
		try {
			return URLDecoder.decode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Uploads the message's file, if any, and puts the message in its receipt's inbox. */
	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		ensure();
		message.status = EMMessage.Status.INPROGRESS;
		worker.execute(new Runnable() {
			@Override
			public void run() {
				int code = 0;
				String error = null;
				try {
					message.from = requireLogin();
					message.direct = EMMessage.Direct.SEND;
					if (message.body instanceof FileMessageBody) {
						FileMessageBody file = (FileMessageBody) message.body;
						File local = file.localUrl == null ? null : new File(file.localUrl);
						if (local == null || !local.isFile()) {
							throw new EaseMobException(EMChatServer.INVALID_FILE, "no file at " + file.localUrl);
						}
						file.secret = UUID.randomUUID().toString();
						file.remoteUrl = server.upload(local, file.secret);
						if (file instanceof ImageMessageBody) {
							((ImageMessageBody) file).thumbnailUrl = file.remoteUrl;
						}
						// This stub reports progress only once, at 100, after the whole upload is
						// done, while the real SDK reports upload percentages as the file is sent.
						callback.onProgress(100, "");
					}
					server.deliver(message.to, message.toJson());
					message.status = EMMessage.Status.SUCCESS;
				} catch (EaseMobException e) {
					code = e.getErrorCode();
					error = e.getMessage();
				} catch (IOException e) {
					code = EMChatServer.INVALID_FILE;
					error = e.toString();
				}
				if (code != 0) {
					message.status = EMMessage.Status.FAIL;
				}
				EMConversation conversation;
				synchronized (conversations) {
					conversation = conversations.get(message.to);
				}
				if (conversation != null && conversation.find(message.msgId) != null) {
					conversation.save();
				}
				if (code == 0) {
					callback.onSuccess();
				} else {
					callback.onError(code, error);
				}
			}
		});
	}

	public void ackMessageRead(String from, String msgId) throws EaseMobException {
		requireLogin();
		EMConversation conversation = getConversation(from);
		EMMessage message = conversation.find(msgId);
		if (message == null) {
			throw new EaseMobException("no message " + msgId + " from " + from);
		}
		// This stub only marks the message as acked and stores it locally, and nothing reaches the
		// sender, while the real SDK sends a read receipt to the other side.
		message.isAcked = true;
		conversation.save();
	}

	/** Marks a received voice message as heard, in memory and in its stored conversation. */
	public void setMessageListened(EMMessage message) {
		message.listened = true;
		EMConversation conversation = getConversation(message.getUserName());
		if (conversation.find(message.msgId) != null) {
			conversation.save();
		}
	}

	/** Fetches an uploaded file to localPath; headers may hold the file's "share-secret". */
	public void downloadFile(final String remoteUrl, final String localPath, final Map<String, String> headers,
			final EMCallBack callback) {
		ensure();
		worker.execute(new Runnable() {
			@Override
			public void run() {
				try {
					File source = server.download(remoteUrl, headers == null ? null : headers.get("share-secret"));
					EMChatServer.copy(source, new File(localPath), callback);
				} catch (EaseMobException e) {
					callback.onError(e.getErrorCode(), e.getMessage());
					return;
				} catch (IOException e) {
					callback.onError(EMChatServer.GENERAL_ERROR, e.toString());
					return;
				}
				callback.onSuccess();
			}
		});
	}

	public void acceptInvitation(String userName) throws EaseMobException {
		server.answer(requireLogin(), userName, true);
	}

	public void refuseInvitation(String userName) throws EaseMobException {
		server.answer(requireLogin(), userName, false);
	}

	/** Runs on the worker: checks the session, then takes in messages and contact events. */
	private void sync() {
		String me = user;
		if (!loggedIn || me == null) {
			return;
		}
		int error = server.checkSession(me, token);
		if (error != 0) {
			synchronized (this) {
				token = null;
				endSession();
			}
			for (EMConnectionListener listener : connectionListeners) {
				listener.onDisconnected(error);
			}
			return;
		}
		if (!appInited) {
			return;
		}
		JSONArray inbox = server.takeInbox(me);
		for (int i = 0; i < inbox.length(); i++) {
			try {
				receive(me, inbox.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		EMContactListener listener = contactListener;
		if (listener == null) {
			return;
		}
		JSONArray events = server.takeEvents(me);
		for (int i = 0; i < events.length(); i++) {
			JSONObject event = events.optJSONObject(i);
			String type = event.optString("t");
			String name = event.optString("u");
			List<String> names = new ArrayList<String>(Collections.singletonList(name));
			if (type.equals("invited") && options.acceptInvitationAlways) {
				try {
					server.answer(me, name, true);
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			} else if (type.equals("invited")) {
				listener.onContactInvited(name, event.optString("r"));
			} else if (type.equals("agreed")) {
				listener.onContactAgreed(name);
			} else if (type.equals("refused")) {
				listener.onContactRefused(name);
			} else if (type.equals("added")) {
				listener.onContactAdded(names);
			} else if (type.equals("deleted")) {
				listener.onContactDeleted(names);
			}
		}
	}

	private void receive(String me, JSONObject json) throws JSONException {
		EMMessage message = EMMessage.fromJson(json);
		message.direct = EMMessage.Direct.RECEIVE;
		message.status = EMMessage.Status.SUCCESS;
		message.to = me;
		message.isAcked = false;
		message.listened = false;
		if (debug) {
			Log.d("EMChat", "received " + message.type + " " + message.msgId + " from " + message.from);
		}
		if (message.type == EMMessage.Type.CMD) {
			broadcast(new Intent(getCmdMessageBroadcastAction()).putExtra("msgid", message.msgId).putExtra("message", message));
			return;
		}
		// Images get their thumbnail ("th" + name beside the full image, which is fetched on
		// demand through downloadFile); voice gets its file.
		FileMessageBody file = message.body instanceof FileMessageBody ? (FileMessageBody) message.body : null;
		File target = null;
		if (file != null) {
			String name = file.remoteUrl.substring(file.remoteUrl.lastIndexOf('/') + 1);
			if (message.type == EMMessage.Type.IMAGE) {
				file.localUrl = new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
				target = new File(PathUtil.getInstance().getImagePath(), "th" + name);
			} else {
				target = new File(PathUtil.getInstance().getVoicePath(), name);
				file.localUrl = target.getAbsolutePath();
			}
			message.status = EMMessage.Status.INPROGRESS;
		}
		EMConversation conversation = getConversation(message.from);
		conversation.addMessage(message);
		broadcast(new Intent(getNewMessageBroadcastAction()).putExtra("msgid", message.msgId)
				.putExtra("from", message.from).putExtra("type", message.type.ordinal()));
		if (file != null) {
			String error = null;
			try {
				EMChatServer.copy(server.download(file.remoteUrl, file.secret), target, null);
			} catch (EaseMobException | IOException e) {
				error = e.toString();
			}
			message.status = error == null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
			conversation.save();
			EMCallBack callback = file.downloadCallback;
			if (callback != null && error == null) {
				callback.onProgress(100, "");
				callback.onSuccess();
			} else if (callback != null) {
				callback.onError(EMChatServer.FILE_NOT_FOUND, error);
			}
		}
	}
}
