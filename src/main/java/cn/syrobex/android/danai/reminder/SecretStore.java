/*
 * Stores incoming secret messages in the current user's secret_receive table. It also checks
 * whether a message's open time, given as text such as 2013年05月20日 14:30, is still later than now,
 * working at minute precision.
 */
package cn.syrobex.android.danai.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.Time;

import cn.syrobex.android.danai.database.AppDatabaseHelper;

import java.util.Calendar;

public class SecretStore
{
	//添加一封保存的悄悄话
	public static void addSecret(Context context, String time, String content, String open_time)
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("set_time", time);
		values.put("content", content);
		values.put("open_time", open_time);
		// Rows go to secret_receive, the table that SecretDao.getReceived reads.
		db.insert("secret_receive", null, values);
		db.close();
	}
	
	//开封时间晚于当前时间时返回true
	public static boolean isOpenTimeAhead(String openTime)
	{
		String[] yearSplit = openTime.split("年");
		String[] monthSplit = yearSplit[1].split("月");
		String[] daySplit = monthSplit[1].split("日");
		String[] sentence = daySplit[1].split(" ");
		String[] time = sentence[1].split(":");
		int year = Integer.parseInt(yearSplit[0]);
		int month = Integer.parseInt(monthSplit[0]);
		int day = Integer.parseInt(daySplit[0]);
		int hour = Integer.parseInt(time[0]);
		int minute = Integer.parseInt(time[1]);
		
		Time timeNow = new Time();
    	timeNow.setToNow();
    	
    	Calendar c = Calendar.getInstance();
    	Calendar cNow = Calendar.getInstance();
    	
		c.setTimeInMillis(System.currentTimeMillis());
		cNow.setTimeInMillis(System.currentTimeMillis());
		// The month goes in minus 1 because Calendar months are zero-based; Time.month on the next
		// line already is zero-based.
		c.set(year, month - 1, day, hour, minute, 0);
		cNow.set(timeNow.year, timeNow.month, timeNow.monthDay, timeNow.hour, timeNow.minute, 0);
		
		// Unlike RemindScheduler.isFutureTime, only a result of 1 counts, so true comes back only
		// when the open time is strictly later.
		if(c.compareTo(cNow) == 1) 
			return true;
		else
			return false;
	}
}
