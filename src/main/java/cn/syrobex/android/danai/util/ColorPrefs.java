package cn.syrobex.android.danai.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syrobex.android.danai.chat.UserPrefs;

/**
 * Colours of the message and reminder popups ("red", "green", "blue" or "white"), per user in
 * "<name>_barragecolor". The message colour defaults to white, the reminder colour to red.
 */
public class ColorPrefs {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(UserPrefs.loadMyName() + "_barragecolor", Context.MODE_PRIVATE);
	}

	public static String getMsgColor(Context context) {
		return prefs(context).getString("msgColor", "white");
	}

	public static String getRemindColor(Context context) {
		return prefs(context).getString("remindColor", "red");
	}

	public static void setMsgColor(Context context, String color) {
		prefs(context).edit().putString("msgColor", color).commit();
	}

	public static void setRemindColor(Context context, String color) {
		prefs(context).edit().putString("remindColor", color).commit();
	}
}
