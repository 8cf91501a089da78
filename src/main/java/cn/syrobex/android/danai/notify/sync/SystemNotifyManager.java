package cn.syrobex.android.danai.notify.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.notify.SystemNotifyItem;

import java.util.ArrayList;
import java.util.List;

//系统消息管理（system_notify 表）
public class SystemNotifyManager
{
	public static final String STATUS_UNREAD = "未读";
	public static final String STATUS_READ = "已读";

	//是否没有未读的系统消息
	public static boolean hasNoPendingSystem()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		return DatabaseUtils.queryNumEntries(db, "system_notify", "status = ?", new String[] { STATUS_UNREAD }) == 0;
	}

	//保存一条新的（未读）系统消息
	public static void addSystemNotify(String time, String content)
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("time", time);
		values.put("status", STATUS_UNREAD);
		values.put("content", content);
		db.insert("system_notify", null, values);
	}

	//将系统消息置为已读
	public static void readSystemNotify(int id)
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", STATUS_READ);
		db.update("system_notify", values, "id = ?", new String[] { String.valueOf(id) });
	}

	//读取全部系统消息，新的在前
	public static List<SystemNotifyItem> loadSystemNotifies()
	{
		List<SystemNotifyItem> items = new ArrayList<SystemNotifyItem>();
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("system_notify", null, null, null, null, null, "id DESC");
		while (cursor.moveToNext())
		{
			SystemNotifyItem item = new SystemNotifyItem();
			item.id = cursor.getInt(cursor.getColumnIndex("id"));
			item.time = cursor.getString(cursor.getColumnIndex("time"));
			item.status = cursor.getString(cursor.getColumnIndex("status"));
			item.content = cursor.getString(cursor.getColumnIndex("content"));
			items.add(item);
		}
		cursor.close();
		return items;
	}
}
