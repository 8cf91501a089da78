/*
 * Loads sent and received secret messages from the secret_send and secret_receive tables of the
 * current user's database, newest id first, and can empty either table. Both loaders build the
 * same SecretItem type. They tell the two sources apart only through the received flag, which
 * comes from the method called rather than from a column.
 */
package cn.syrobex.android.danai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.model.SecretItem;

import java.util.ArrayList;
import java.util.List;

public class SecretDao
{
	public List<SecretItem> getSent()
	{
		List<SecretItem> secretItems = new ArrayList<SecretItem>();
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("secret_send", null, null, null, null, null, "id DESC");
		if(cursor.moveToFirst())
		{
			do
			{
				SecretItem item = new SecretItem();
				// Sent items are marked false here and getReceived marks its items true, so
				// callers can merge both lists and still tell where each came from.
				item.received = false;
				item.setTime = cursor.getString(cursor.getColumnIndex("set_time"));
				item.content = cursor.getString(cursor.getColumnIndex("content"));
				item.openTime = cursor.getString(cursor.getColumnIndex("open_time"));
				
				secretItems.add(item);
			} while(cursor.moveToNext());
		}
		cursor.close();
		
		return secretItems;
	}
	
	public List<SecretItem> getReceived()
	{
		List<SecretItem> secretItems = new ArrayList<SecretItem>();
		
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		// SecretStore.addSecret inserts into this table, so messages stored there come back here
		// with open_time still as text.
		Cursor cursor = db.query("secret_receive", null, null, null, null, null, "id DESC");
		if(cursor.moveToFirst())
		{
			do
			{
				SecretItem item = new SecretItem();
				item.received = true;
				item.setTime = cursor.getString(cursor.getColumnIndex("set_time"));
				item.content = cursor.getString(cursor.getColumnIndex("content"));
				item.openTime = cursor.getString(cursor.getColumnIndex("open_time"));
				
				secretItems.add(item);
			} while(cursor.moveToNext());
		}
		cursor.close();
		
		return secretItems;
	}
	
	public static void clearSent()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.delete("secret_send", null, null);
	}
	
	public static void clearReceived()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.delete("secret_receive", null, null);
	}
}
