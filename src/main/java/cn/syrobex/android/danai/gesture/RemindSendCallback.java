package cn.syrobex.android.danai.gesture;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;

import com.easemob.EMCallBack;

/**
 * Once the remind command has reached the peer, it is kept in remind_you (the sent list); either way
 * the result goes to the send screen through postRemindResult.
 */
class RemindSendCallback implements EMCallBack {

	private final String setTime;
	private final String content;
	private final String remindTime;

	RemindSendCallback(String setTime, String content, String remindTime) {
		this.setTime = setTime;
		this.content = content;
		this.remindTime = remindTime;
	}

	@Override
	public void onError(int code, String error) {
		MessageSender.postRemindResult(0);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("set_time", setTime);
		values.put("content", content);
		values.put("remind_time", remindTime);
		db.insert("remind_you", null, values);
		db.close();
		MessageSender.postRemindResult(1);
	}
}
