/*
 * Sets, cancels and restores AlarmManager broadcasts for remind_me rows and keeps each row's
 * is_cancel text in step with them. Every alarm uses the same action, with the row's msg_id as
 * request code, and that pair lets later calls find the PendingIntent again. Reminder times are
 * text such as 2013年05月20日 14:30. parseRemindTime leaves its parsed parts in shared static fields,
 * so each read of those fields must directly follow the call that filled them.
 */
package cn.syrobex.android.danai.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.Time;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.database.AppDatabaseHelper;

import java.util.Calendar;

public class RemindScheduler
{
	/**
	 * year to minute are scratch values filled by parseRemindTime and read right after by
	 * rescheduleAll; month stays one-based, as written in the text.
	 */
	private static int year;
	private static int month;
	private static int day;
	private static int hour;
    private static int minute;
    
    //取消指定消息ID的提醒，并在数据中将其置为已取消状态
    public static void cancelRemind(Context context, int msgId)
    {
    	// 取消AlarmManager中的闹钟
    	Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
    	// Extras are ignored when PendingIntents are matched, so the bare action plus msgId finds
    	// the alarm that was set with a content extra.
    	PendingIntent sender = PendingIntent.getBroadcast(context, msgId, intent, 0);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    	am.cancel(sender);
    	
    	SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
    	ContentValues values = new ContentValues();
    	values.put("is_cancel", "true");
    	// Only the is_cancel column changes and the row stays, so it still appears in lists and
    	// updateRemind can bring it back.
    	db.update("remind_me", values, "msg_id = ?", new String[] { msgId + "" });
    }
    
    //更新一个提醒，并将该提醒数据状态置为未取消
    public static void updateRemind(Context context, int msgId, String remindTime, String remindContent)
    {
    	// Splitting on 年, 月, 日, then space and colon turns "2013年05月20日 14:30" into 2013, 05 and
    	// 20. The rest, " 14:30", splits on the space into an empty piece and 14:30, giving hour
    	// 14 and minute 30.
    	String[] yearSplit = remindTime.split("年");
		String[] monthSplit = yearSplit[1].split("月");
		String[] daySplit = monthSplit[1].split("日");
		String[] sentence = daySplit[1].split(" ");
		String[] _time = sentence[1].split(":");
		int _year = Integer.parseInt(yearSplit[0]);
		int _month = Integer.parseInt(monthSplit[0]);
		int _day = Integer.parseInt(daySplit[0]);
		int _hour = Integer.parseInt(_time[0]);
    	int _minute = Integer.parseInt(_time[1]);
		
		// 重新设置AlarmManager
    	Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
    	intent.putExtra("content", remindContent);
		PendingIntent sender = PendingIntent.getBroadcast(context, msgId, intent, 0);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		// The text month is one-based and Calendar's is zero-based, hence the -1; seconds and
		// milliseconds are set to 0 so the alarm fires exactly on the minute.
		c.set(_year, _month - 1, _day, _hour, _minute, 0);
		c.set(Calendar.MILLISECOND, 0);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// If the trigger time has already passed, AlarmManager fires the broadcast right away.
		am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
    	ContentValues values = new ContentValues();
    	values.put("is_cancel", "false");
    	// Setting is_cancel back to false makes cancelAll and rescheduleAll consider this row
    	// again.
    	db.update("remind_me", values, "msg_id = ?", new String[] { msgId + "" });
    }
    
    // 取消所有未取消且时间未过的提醒闹钟
    public static void cancelAll()
    {
    	Context context = DanAiApplication.appContext;
    	SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("remind_me", null, null, null, null, null, "id DESC");
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if(cursor.moveToFirst())
		{
			do
			{
				// Only rows that are neither cancelled nor past are visited, because only their
				// alarms can still be pending.
				if(!cursor.getString(cursor.getColumnIndex("is_cancel")).equals("true"))
					if(parseRemindTime(cursor.getString(cursor.getColumnIndex("remind_time"))))
					{
						int msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
						String content = cursor.getString(cursor.getColumnIndex("content"));
						
						Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
						intent.putExtra("content", content);
						// The table is left unchanged here, so rescheduleAll can later restore
						// exactly these alarms.
						PendingIntent sender = PendingIntent.getBroadcast(context, msgId, intent, 0);
						am.cancel(sender);
					}
			} while(cursor.moveToNext());
		}
		cursor.close();
    }
    
    // 为所有未取消且时间未过的提醒重新设置闹钟
    public static void rescheduleAll()
    {
    	Context context = DanAiApplication.appContext;
    	SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("remind_me", null, null, null, null, null, "id DESC");
		Calendar c = Calendar.getInstance();
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if(cursor.moveToFirst())
		{
			do
			{
				// The filter is the same as in cancelAll, so running cancelAll and then
				// rescheduleAll brings back every pending reminder.
				if(!cursor.getString(cursor.getColumnIndex("is_cancel")).equals("true"))
					if(parseRemindTime(cursor.getString(cursor.getColumnIndex("remind_time"))))
					{
						int msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
				    	String remindContent = cursor.getString(cursor.getColumnIndex("content"));
						
				    	// 重新设置AlarmManager
				    	Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
				    	intent.putExtra("content", remindContent);
				    	PendingIntent sender = PendingIntent.getBroadcast(context, msgId, intent, 0);
				    	c.setTimeInMillis(System.currentTimeMillis());
				    	// year to minute are the static fields that the parseRemindTime call in
				    	// the condition has just filled with this row's time.
				    	c.set(year, month - 1, day, hour, minute, 0);
				    	c.set(Calendar.MILLISECOND, 0);
				    	am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
					}
			} while(cursor.moveToNext());
		}
		cursor.close();
    }
    
    //添加一个提醒
    public static void addRemind(Context context, String setTime, String remindContent, String remindTime)
    {
    	// 解析提醒时间
		String[] yearSplit = remindTime.split("年");
		String[] monthSplit = yearSplit[1].split("月");
		String[] daySplit = monthSplit[1].split("日");
		String[] sentence = daySplit[1].split(" ");
		String[] _time = sentence[1].split(":");
		int _year = Integer.parseInt(yearSplit[0]);
		int _month = Integer.parseInt(monthSplit[0]);
		int _day = Integer.parseInt(daySplit[0]);
		int _hour = Integer.parseInt(_time[0]);
    	int _minute = Integer.parseInt(_time[1]);
    	
		// The stored counter is raised and saved before the insert, so each new reminder gets a
		// fresh msg_id; a stored 7 gives 8.
		int msgId = MsgIdStore.getMsgId(context) + 1;
		MsgIdStore.saveMsgId(context, msgId);
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_id", msgId);
		values.put("is_cancel", "false");
		values.put("set_time", setTime);
		// Every row added here gets set_person "you".
		values.put("set_person", "you");
		values.put("content", remindContent);
		values.put("remind_time", remindTime);
		db.insert("remind_me", null, values);
		
		// 重新设置AlarmManager
    	Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
    	intent.putExtra("content", remindContent);
		PendingIntent sender = PendingIntent.getBroadcast(context, msgId, intent, 0);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		c.set(_year, _month - 1, _day, _hour, _minute, 0);
		c.set(Calendar.MILLISECOND, 0);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
    }
    
    // 解析提醒时间并更新相应变量值，供闹钟设置；返回是否不早于当前时间
	private static boolean parseRemindTime(String remindTime)
	{
		String[] yearSplit = remindTime.split("年");
		String[] monthSplit = yearSplit[1].split("月");
		String[] daySplit = monthSplit[1].split("日");
		String[] sentence = daySplit[1].split(" ");
		String[] time = sentence[1].split(":");
		year = Integer.parseInt(yearSplit[0]);
		month = Integer.parseInt(monthSplit[0]);
		day = Integer.parseInt(daySplit[0]);
		hour = Integer.parseInt(time[0]);
    	minute = Integer.parseInt(time[1]);
    	
		Time timeNow = new Time();
    	timeNow.setToNow();
    	
    	Calendar c = Calendar.getInstance();
    	Calendar cNow = Calendar.getInstance();
    	
		c.setTimeInMillis(System.currentTimeMillis());
		cNow.setTimeInMillis(System.currentTimeMillis());
		c.set(year, month - 1, day, hour, minute, 0);
		cNow.set(timeNow.year, timeNow.month, timeNow.monthDay, timeNow.hour, timeNow.minute, 0);
		
		// A result other than -1 means the reminder time is now or later, and that is what makes a
		// row eligible in cancelAll and rescheduleAll.
		if(c.compareTo(cNow) != -1) 
			return true;
		else
			return false;
	}
	
	/**
	 * Parses and compares exactly as parseRemindTime does, but with local variables, so the shared
	 * static fields stay untouched.
	 */
	public static boolean isFutureTime(String remindTime)
	{
		String[] yearSplit = remindTime.split("年");
		String[] monthSplit = yearSplit[1].split("月");
		String[] daySplit = monthSplit[1].split("日");
		String[] sentence = daySplit[1].split(" ");
		String[] time = sentence[1].split(":");
		int _year = Integer.parseInt(yearSplit[0]);
		int _month = Integer.parseInt(monthSplit[0]);
		int _day = Integer.parseInt(daySplit[0]);
		int _hour = Integer.parseInt(time[0]);
    	int _minute = Integer.parseInt(time[1]);
    	
		Time timeNow = new Time();
    	timeNow.setToNow();
    	
    	Calendar c = Calendar.getInstance();
    	Calendar cNow = Calendar.getInstance();
    	
		c.setTimeInMillis(System.currentTimeMillis());
		cNow.setTimeInMillis(System.currentTimeMillis());
		c.set(_year, _month - 1, _day, _hour, _minute, 0);
		cNow.set(timeNow.year, timeNow.month, timeNow.monthDay, timeNow.hour, timeNow.minute, 0);
		
		if(c.compareTo(cNow) != -1)
			return true;
		else
			return false;
	}
}
