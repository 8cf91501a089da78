/*
 * Maps each row of the current user's memorial_day table to a MemorialDay object, in the table's
 * natural row order, and can empty that table. Both methods open the database through
 * AppDatabaseHelper.forCurrentUser(), so the rows seen depend on which user is current.
 */
package cn.syrobex.android.danai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.model.MemorialDay;

import java.util.ArrayList;
import java.util.List;

public class MemorialDayDao
{
	public List<MemorialDay> getAll()
	{
		List<MemorialDay> memorialDays = new ArrayList<MemorialDay>();
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("memorial_day", null, null, null, null, null, null);
		if(cursor.moveToFirst())
		{
			do
			{
				MemorialDay md = new MemorialDay();
				// isLunar is stored as text, and only the exact string "true" marks a lunar day;
				// any other value gives false.
				if(cursor.getString(cursor.getColumnIndex("isLunar")).equals("true"))
					md.lunar = true;
				else
					md.lunar = false;
				md.id = cursor.getInt(cursor.getColumnIndex("id"));
				md.name = cursor.getString(cursor.getColumnIndex("name"));
				md.time = cursor.getString(cursor.getColumnIndex("time"));
				md.remark = cursor.getString(cursor.getColumnIndex("remark"));
				
				memorialDays.add(md);
			} while(cursor.moveToNext());
		}
		cursor.close();
		
		return memorialDays;
	}
	
	public static void clearAll()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.delete("memorial_day", null, null);
	}
}
