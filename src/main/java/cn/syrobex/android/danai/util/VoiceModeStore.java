/*
 * Persists one per-user switch, "isOut" in the "<name>_voicemode" preferences, telling whether
 * voice messages play through the loudspeaker. It defaults to false when unset, and setOutMode
 * commits synchronously.
 */
package cn.syrobex.android.danai.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syrobex.android.danai.chat.UserPrefs;

public class VoiceModeStore {
	
	/** 设置是否用外放模式播放消息语音 */
	public static void setOutMode(Context context, boolean isOut) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_voicemode", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("isOut", isOut);
		editor.commit();
	}
	
	/** 返回是否用外放模式播放消息语音 */
	public static boolean isOutMode(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_voicemode", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("isOut", false);
	}
}
