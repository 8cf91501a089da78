/*
 * Keeps a single integer counter in the "MsgId" preferences file. It reads 0 until a value is
 * saved, and RemindScheduler.addRemind increments it to get each new reminder's request code.
 */
package cn.syrobex.android.danai.reminder;

import android.content.Context;
import android.content.SharedPreferences;

//提醒时保存提醒的消息ID，以区别不同的闹钟
public class MsgIdStore
{
	public static int getMsgId(Context context)
	{
		SharedPreferences shPref = context.getSharedPreferences("MsgId", Context.MODE_PRIVATE);
		return shPref.getInt("msgId", 0);
	}
	
	public static void saveMsgId(Context context, int msgId)
	{
		SharedPreferences shPref = context.getSharedPreferences("MsgId", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shPref.edit();
		editor.putInt("msgId", msgId);
		editor.commit();
	}
}
