/*
 * Reads the remind_me and remind_you tables of the current user's database into item lists, newest
 * id first, and deletes all rows of either table. Each read walks a cursor from the first row,
 * builds one item per row and closes the cursor before returning. An empty table yields an empty
 * list.
 */
package cn.syrobex.android.danai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.model.RemindMeItem;
import cn.syrobex.android.danai.model.RemindYouItem;

import java.util.ArrayList;
import java.util.List;

public class RemindDao
{
	public List<RemindMeItem> getRemindMe()
	{
		List<RemindMeItem> remindItems = new ArrayList<RemindMeItem>();
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		// Ordering by id DESC puts the most recently inserted reminder first in the list.
		Cursor cursor = db.query("remind_me", null, null, null, null, null, "id DESC");
		if(cursor.moveToFirst())
		{
			do
			{
				RemindMeItem item = new RemindMeItem();
				item.setTime = cursor.getString(cursor.getColumnIndex("set_time"));
				item.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
				// is_cancel holds the text "true" or "false", as RemindScheduler writes it; any
				// value other than exactly "true" reads as not cancelled.
				if(cursor.getString(cursor.getColumnIndex("is_cancel")).equals("true"))
					item.cancelled = true;
				else
					item.cancelled = false;
				item.setPerson = cursor.getString(cursor.getColumnIndex("set_person"));
				item.content = cursor.getString(cursor.getColumnIndex("content"));
				item.remindTime = cursor.getString(cursor.getColumnIndex("remind_time"));
				
				remindItems.add(item);
			} while(cursor.moveToNext());
		}
		cursor.close();
		
		return remindItems;
	}
	
	public List<RemindYouItem> getRemindYou()
	{
		List<RemindYouItem> remindItems = new ArrayList<RemindYouItem>();
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		// remind_you rows carry only set time, content and remind time, so no id or cancel state
		// reaches the item.
		Cursor cursor = db.query("remind_you", null, null, null, null, null, "id DESC");
		if(cursor.moveToFirst())
		{
			do
			{
				RemindYouItem item = new RemindYouItem();
				item.setTime = cursor.getString(cursor.getColumnIndex("set_time"));
				item.content = cursor.getString(cursor.getColumnIndex("content"));
				item.remindTime = cursor.getString(cursor.getColumnIndex("remind_time"));
				
				remindItems.add(item);
			} while(cursor.moveToNext());
		}
		cursor.close();
		
		return remindItems;
	}
	
	public static void clearRemindMe()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.delete("remind_me", null, null);
	}
	
	public static void clearRemindYou()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.delete("remind_you", null, null);
	}
}
