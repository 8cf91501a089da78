package cn.syrobex.android.danai.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syrobex.android.danai.chat.UserPrefs;

/**
 * Per-user switches in "<name>_help_function": update only on Wi-Fi (default on) and the Enter
 * key sends the message (default off, Enter starts a new line).
 */
public class SettingsSwitches {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(UserPrefs.loadMyName() + "_help_function", Context.MODE_PRIVATE);
	}

	public static boolean isWifiUpdateEnabled(Context context) {
		return prefs(context).getBoolean("wifiUpdate", true);
	}

	public static void setWifiUpdateEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("wifiUpdate", enabled).commit();
	}

	public static boolean isEnterSendEnabled(Context context) {
		return prefs(context).getBoolean("enterSend", false);
	}

	public static void setEnterSendEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("enterSend", enabled).commit();
	}
}
