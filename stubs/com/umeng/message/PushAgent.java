// Stand-in for the Umeng push SDK's PushAgent, written for this project. There is no push
// server: dispatchMessage hands a message to the registered handler, as a push arriving would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

public class PushAgent {
	private static PushAgent instance;
	private final Context context;
	private final SharedPreferences settings;
	private UmengMessageHandler messageHandler;

	private PushAgent(Context context) {
		this.context = context;
		settings = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
	}

	/** One agent per application. */
	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app)
			instance = new PushAgent(app);
		return instance;
	}

	/** Turns push on; kept across restarts. */
	public void enable() {
		settings.edit().putBoolean("enabled", true).commit();
	}

	public boolean isEnabled() {
		return settings.getBoolean("enabled", false);
	}

	/** Records the app start (the real SDK counts it). */
	public void onAppStart() {
		settings.edit().putLong("last_app_start", System.currentTimeMillis()).commit();
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	/**
	 * Delivers a push message: posts handler.handleMessage(appContext, message) to the main looper.
	 * Returns false (nothing delivered) when push is not enabled or no handler is set.
	 */
	public boolean dispatchMessage(final UMessage message) {
		final UmengMessageHandler handler = messageHandler;
		if (handler == null || !isEnabled())
			return false;
		new Handler(Looper.getMainLooper()).post(() -> handler.handleMessage(context, message));
		return true;
	}
}
