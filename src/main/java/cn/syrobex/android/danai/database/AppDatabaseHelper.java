/*
 * Opens a SQLite database named after the logged-in user. On first open it creates tables for
 * reminders, secrets, memorial days and notifications. forCurrentUser builds a helper for whatever
 * name UserPrefs holds now, and opens the file under a class-wide lock before returning it. The
 * version is fixed at 1 and onUpgrade is empty.
 */
package cn.syrobex.android.danai.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.chat.UserPrefs;

public class AppDatabaseHelper extends SQLiteOpenHelper {
	private AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static AppDatabaseHelper forCurrentUser() {
		// String.valueOf turns a null name into the text "null", giving "null_DanAi.db". A name
		// "u1" gives "u1_DanAi.db".
		String name = String.valueOf(UserPrefs.loadMyName());
		name += "_DanAi.db";
		// Each call makes a new helper. It uses the application context, so the helper keeps no
		// reference to an activity.
		AppDatabaseHelper helper = new AppDatabaseHelper(DanAiApplication.appContext, name, null, 1);
		// Threads first opening the same new file would each run onCreate ("table already exists").
		synchronized (AppDatabaseHelper.class) {
			// Opening the database here makes SQLiteOpenHelper run onCreate, or nothing if the
			// file already exists, while the lock is held. Callers therefore get a helper whose
			// tables exist.
			helper.getWritableDatabase();
		}
		return helper;
	}

	/**
	 * Runs once per new file and creates seven tables, each with an autoincrement id. Times, flags
	 * and statuses are all stored as text columns.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 本地提醒表
		db.execSQL("create table remind_me(id integer primary key autoincrement,"
				+ "msg_id integer,"
				+ "is_cancel text,"
				+ "set_time text,"
				+ "set_person text,"
				+ "content text,"
				+ "remind_time text)");
		// 对方提醒表
		db.execSQL("create table remind_you(id integer primary key autoincrement,"
				+ "set_time text,"
				+ "content text,"
				+ "remind_time text)");
		// 小秘密收件表
		db.execSQL("create table secret_receive(id integer primary key autoincrement,"
				+ "set_time text,"
				+ "content text,"
				+ "open_time text)");
		// 小秘密寄件表
		db.execSQL("create table secret_send(id integer primary key autoincrement,"
				+ "set_time text,"
				+ "content text,"
				+ "open_time text)");
		// 纪念日表
		db.execSQL("create table memorial_day(id integer primary key autoincrement,"
				+ "isLunar text,"
				+ "name text,"
				+ "time text,"
				+ "remark text)");
		// 绑定消息表
		db.execSQL("create table bind_notify(id integer primary key autoincrement,"
				+ "time text,"
				+ "status text,"
				+ "account text,"
				+ "reason text)");
		// 系统消息表
		db.execSQL("create table system_notify(id integer primary key autoincrement,"
				+ "time text,"
				+ "status text,"
				+ "content text)");
	}

	/**
	 * Nothing to migrate while the version stays at 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
