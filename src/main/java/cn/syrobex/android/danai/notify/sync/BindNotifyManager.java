package cn.syrobex.android.danai.notify.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.notify.BindNotifyItem;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;

import java.util.ArrayList;
import java.util.List;

//绑定申请管理（bind_notify 表）
public class BindNotifyManager
{
	public static final String STATUS_WAIT = "未处理";
	public static final String STATUS_AGREED = "已同意";

	//是否已有该用户的绑定申请
	public static boolean hasBindNotify(String account)
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		return DatabaseUtils.queryNumEntries(db, "bind_notify", "account = ?", new String[] { account }) > 0;
	}

	//是否没有待处理的绑定申请
	public static boolean hasNoPendingBind()
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		return DatabaseUtils.queryNumEntries(db, "bind_notify", "status = ?", new String[] { STATUS_WAIT }) == 0;
	}

	//保存一条新的绑定申请
	public static void addBindNotify(Context context, String account, String time, String reason)
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("time", time);
		values.put("status", STATUS_WAIT);
		values.put("account", account);
		values.put("reason", reason);
		db.insert("bind_notify", null, values);
	}

	//删除该用户的绑定申请
	public static void removeBindNotify(String account)
	{
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.delete("bind_notify", "account = ?", new String[] { account });
	}

	//读取全部绑定申请，新的在前
	public static List<BindNotifyItem> loadBindNotifies()
	{
		List<BindNotifyItem> items = new ArrayList<BindNotifyItem>();
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		Cursor cursor = db.query("bind_notify", null, null, null, null, null, "id DESC");
		while (cursor.moveToNext())
		{
			BindNotifyItem item = new BindNotifyItem();
			item.time = cursor.getString(cursor.getColumnIndex("time"));
			item.status = cursor.getString(cursor.getColumnIndex("status"));
			item.account = cursor.getString(cursor.getColumnIndex("account"));
			item.reason = cursor.getString(cursor.getColumnIndex("reason"));
			items.add(item);
		}
		cursor.close();
		return items;
	}

	/**
	 * The bind with user is agreed (by either side): stores user as the partner, marks that user's
	 * request agreed, and fetches the partner's sex, email and avatar from the cloud.
	 */
	public static void syncUserProfile(Context context, String user)
	{
		UserPrefs.savePeerName(user);
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", STATUS_AGREED);
		db.update("bind_notify", values, "account = ?", new String[] { user });

		AVQuery<AVUser> query = new AVQuery<AVUser>("_User");
		query.whereEqualTo("username", user);
		query.findInBackground(new ProfileSyncCallback(context));
	}
}
