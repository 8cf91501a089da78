package cn.syrobex.android.danai.gesture;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;

import com.easemob.EMCallBack;

/**
 * Once the secret command has reached the peer, it is kept in secret_send (the sent list); either way
 * the result goes to the send screen through postSecretResult.
 */
class SecretSendCallback implements EMCallBack {

	private final String setTime;
	private final String content;
	private final String openTime;

	SecretSendCallback(String setTime, String content, String openTime) {
		this.setTime = setTime;
		this.content = content;
		this.openTime = openTime;
	}

	@Override
	public void onError(int code, String error) {
		MessageSender.postSecretResult(0);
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
		values.put("open_time", openTime);
		db.insert("secret_send", null, values);
		db.close();
		MessageSender.postSecretResult(1);
	}
}
