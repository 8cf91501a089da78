/*
 * Plays a sound and a vibration for new messages and for reminders, each gated by three per-user
 * switches kept in SharedPreferences. Message settings live in "<name>_new_msg" and reminder
 * settings in "<name>_new_remind", each with keys "total", "ring" and "vibrator", all defaulting
 * to true. "total" is a master switch: when it is false, neither sound nor vibration plays,
 * whatever the other two say. The sound pools and vibrator are static and set only by initSounds,
 * which must run before either play method.
 */
package cn.syrobex.android.danai.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.UserPrefs;

public class NotificationAlerts {
	
	/**
	 * Ids returned by load, each passed to play on the pool that loaded it.
	 */
	private static int msgSoundId;
	private static int remindSoundId;
	
	private static SoundPool msgSoundPool;
	private static SoundPool remindSoundPool;
	
	private static Vibrator vibrator;
	private static long[] vibratePattern = {100, 400, 100, 400}; // 停止 开启 停止 开启（单位为毫秒）
	
	public static void initSounds(Context context) {
		// One pool per alert kind, each limited to one stream and playing on the ring stream. load
		// returns the id that play needs.
		msgSoundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
		msgSoundId = msgSoundPool.load(context, R.raw.alarm, 1);
		remindSoundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
		remindSoundId = remindSoundPool.load(context, R.raw.alarm2, 1);
		vibrator=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public static void setMsgTotal(Context context, boolean total) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_msg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("total", total);
		editor.commit();
	}
	
	public static boolean isMsgTotal(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_msg", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("total", true);
	}
	
	public static void playMsgAlert(Context context) {
		if (isMsgTotal(context)) {
			if (isMsgRing(context)) {
				// Plays at full volume on both channels with priority 0; loop 0 plays once, and
				// rate 1 is normal speed.
				msgSoundPool.play(msgSoundId, 1, 1, 0, 0, 1);
			}
			if (isMsgVibrator(context)) {
				// Repeat -1 plays the pattern once: 100 ms off, 400 ms on, 100 ms off, 400 ms on,
				// 1000 ms in all.
				vibrator.vibrate(vibratePattern, -1);
			}
		}
	}
	
	public static void setMsgRing(Context context, boolean value) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_msg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("ring", value);
		editor.commit();
	}
	
	public static boolean isMsgRing(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_msg", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("ring", true);
	}
	
	public static void setMsgVibrator(Context context, boolean value) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_msg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("vibrator", value);
		editor.commit();
	}
	
	public static boolean isMsgVibrator(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_msg", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("vibrator", true);
	}
	
	public static void setRemindTotal(Context context, boolean total) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_remind", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("total", total);
		editor.commit();
	}
	
	public static boolean isRemindTotal(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_remind", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("total", true);
	}
	
	public static void playRemindAlert(Context context) {
		if (isRemindTotal(context)) {
			if (isRemindRing(context)) {
				// Reminders use their own pool and the alarm2 sound, while messages use alarm.
				remindSoundPool.play(remindSoundId, 1, 1, 0, 0, 1);
			}
			if (isRemindVibrator(context)) {
				vibrator.vibrate(vibratePattern, -1);
			}
		}
	}
	
	public static void setRemindRing(Context context, boolean value) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_remind", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("ring", value);
		editor.commit();
	}
	
	public static boolean isRemindRing(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_remind", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("ring", true);
	}
	
	public static void setRemindVibrator(Context context, boolean value) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_remind", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("vibrator", value);
		editor.commit();
	}
	
	public static boolean isRemindVibrator(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_new_remind", Context.MODE_PRIVATE);
		return settingsStore.getBoolean("vibrator", true);
	}
}
