/*
 * Manages anniversary data and the midnight alarms that drive anniversary checks. A single
 * "together since" date and its remark live in per-user SharedPreferences and are cached in static
 * fields by loadMemorial, so the getters see stale or null values until it has run; getDaysPassed
 * reloads on each call. notifyToday compares every memorial_day row with today's solar or lunar
 * month and day and raises a desktop reminder. scheduleAlarms, cancelAlarms and resetAlarm manage
 * three broadcasts tagged "memorial".
 */
package cn.syrobex.android.danai.reminder;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.Time;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.util.LunarCalendar;
import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

//纪念日闹钟管理类
public class MemorialManager
{
	/**
	 * Cached text in the form 2012年01月01日; it is null until loadMemorial runs and an empty string
	 * if nothing was saved.
	 */
	private static String date;
	private static String remark;
	
	//获得纪念日信息
	public static void loadMemorial(Context context)
	{
		// The preferences file name is prefixed with the current user's name, so each user keeps a
		// separate date and remark.
		SharedPreferences prefs = context.getSharedPreferences(UserPrefs.loadMyName() + "_love_time", Context.MODE_PRIVATE);
		date = prefs.getString("time", "");
		remark = prefs.getString("remark", "");
	}
	
	//保存纪念日信息
	public static void saveMemorial(Context context, String time, String remark)
	{
		SharedPreferences prefs = context.getSharedPreferences(UserPrefs.loadMyName() + "_love_time", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("time", time);
		editor.putString("remark", remark);
		// commit writes synchronously but does not touch the static cache, so loadMemorial must
		// run again before the getters see the new values.
		editor.commit();
	};
	
	//获得纪念日字符串，例如2012年01月01日
	public static String getDate()
	{
		return date;
	}
	
	//获得备注字符串
	public static String getRemark()
	{
		return remark;
	}
	
	//获得纪念日的年份
	public static int getYear()
	{
		return Integer.parseInt(date.split("年")[0]);
	}
	
	//获得纪念日的月份
	//date例如：2012年12月01日
	public static int getMonth()
	{
		// For 2012年12月01日, the part after 年 is 12月01日 and the part before 月 is 12; subtracting 1
		// gives 11, the zero-based month Calendar expects.
		return Integer.parseInt(date.split("年")[1].split("月")[0]) - 1;
	}
	
	//获得纪念日的日期
	//date例如：2012年01月01日
	public static int getDay()
	{
		return Integer.parseInt(date.split("年")[1].split("月")[1].split("日")[0]);
	}
    
    //获得在一起多少天了
    @SuppressLint("SimpleDateFormat")
	public static int getDaysPassed()
    {
    	loadMemorial(DanAiApplication.appContext);
    	
    	// An empty date means no anniversary was saved, so zero days are reported instead of
    	// parsing.
    	if(date.equals(""))
    		return 0;
    	else
    	{
    		Date startDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            try
            {
                startDate = sdf.parse(date);
            }
            catch(ParseException e)
            {
                e.printStackTrace();
            }
            
            Date endDate = new Date(System.currentTimeMillis());
            GregorianCalendar startCal = new GregorianCalendar();
            GregorianCalendar endCal = new GregorianCalendar();
            startCal.setTime(startDate);
            endCal.setTime(endDate);
            // The millisecond gap is divided by 86,400,000 and truncated, so a start of
            // 2012年01月01日 at midnight and a current time of 3 January 14:00 gives 2 days.
            return (int)((endCal.getTimeInMillis() - startCal.getTimeInMillis()) / (24 * 3600 * 1000));
    	}
    }
	
	//纪念日是否是今天，第二个参数格式为：2011年12月15日
	private static boolean isMemorialDay(boolean lunar, String memorialDate)
    {
    	Time today = new Time();
    	today.setToNow();
    	
    	Calendar cal = Calendar.getInstance();
    	cal.set(today.year, today.month, today.monthDay);
    	
		// Dropping the year leaves month and day, for example 2011年12月15日 becomes 12月15日, so the
		// day matches in every year.
		memorialDate = memorialDate.split("年")[1];
		if(lunar)
		{
			LunarCalendar lunarCal = new LunarCalendar(cal);
			// Today's lunar text is cut after its 年 in the same way, so a match needs the stored
			// lunar date in the same month-and-day form that LunarCalendar's text has.
			String todayText = lunarCal.toString().split("年")[1];
			if(memorialDate.equals(todayText))
				return true;
			else
				return false;
		}
		else
		{
			String todayText = "";
			// Time.month is zero-based, so 1 is added before formatting; the built text is
			// compared exactly with the stored month-day part.
			todayText += NumberFormatter.padTwoDigits(today.month + 1) + "月" + NumberFormatter.padTwoDigits(today.monthDay) + "日";
			if(memorialDate.equals(todayText))
				return true;
			else
				return false;
		}
    }
    
    //如果今天是某个纪念日，则给出提示
    public static void notifyToday()
    {
    	SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("memorial_day", null, null, null, null, null, null);
		if(cursor.moveToFirst())
		{
			do
			{
				String date = cursor.getString(cursor.getColumnIndex("time"));
				if(cursor.getString(cursor.getColumnIndex("isLunar")).equals("true") ? isMemorialDay(true, date) : isMemorialDay(false, date))
				{
					DesktopRemindWindow.show((CharSequence)("纪念日：今天是" + cursor.getString(cursor.getColumnIndex("name")) + "，别忘记喽~"));
					// The cast on the previous line selects the CharSequence overload for the
					// message text, while this String argument calls the other overload.
					DesktopRemindWindow.show("memorial");
				}
			} while(cursor.moveToNext());
		}
		cursor.close();
    }
    
    // 启动纪念日闹钟
    public static void scheduleAlarms()
    {
        // cal starts at the current moment and moves forward one day on each pass, so the three
        // alarms fall on the next three midnights; run on 10 March, they fire at 00:00 on 11, 12
        // and 13 March.
        Context context = DanAiApplication.appContext;
        Calendar cal = Calendar.getInstance();
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
        intent.putExtra("content", "memorial");
        for(int i = 1; i <= 3; i++)
        {
            // Request codes -1 to -3 keep the three alarms clear of the reminders. cancelAlarms must use the same
            // codes and action to match them.
            PendingIntent pi = PendingIntent.getBroadcast(context, -i, intent, 1);
            // 在日历上再往后推1天，并设为当天零点（日历沿用上一次的日期）
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            mgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
        }
    }
    
    // 重置纪念日闹钟：先取消再重新设置
    public static void resetAlarm()
    {
    	cancelAlarms();
    	scheduleAlarms();
    }
    
    // 取消纪念日闹钟
    public static void cancelAlarms()
    {
    	Context context = DanAiApplication.appContext;
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("cn.syrobex.android.danai.broadcast.alarm");
        // The action and request codes match those in scheduleAlarms, and extras play no part in
        // PendingIntent matching.
        intent.putExtra("content", "memorial");
        for(int i = 1; i <= 3; i++)
        {
	        PendingIntent sender = PendingIntent.getBroadcast(context, -i, intent, 1);
	        mgr.cancel(sender);
        }
    }
}
