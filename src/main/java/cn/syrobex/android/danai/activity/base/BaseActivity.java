/*
 * Base class for the app's screens. It adds a helper that starts another activity by class, and
 * two helpers that show a toast built from the custom toast_view layout. The two toast helpers
 * differ only in duration.
 */
package cn.syrobex.android.danai.activity.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.syrobex.android.danai.R;

/**
 * BaseActivity控制DanAi应用中所有界面的基类
 */
@SuppressLint("InflateParams")
public class BaseActivity extends FragmentActivity {
	/**
	 * 打开新的Activity
	 * 
	 * @param target
	 *            要打开的Activity所对应的目标类
	 */
	public void openActivity(Class<?> target) {
		// Uses an explicit Intent with no extras or flags. The calling activity stays on the back
		// stack unless it calls finish, as LoginHandler does.
		startActivity(new Intent(this, target));
	}

	/**
	 * 显示短消息文本框
	 * 
	 * @param text
	 *            要显示的文本内容
	 */
	public void showShortToast(String text) {
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		// Inflated with no parent because the toast owns the view. The layout must contain a
		// TextView with id toast_text, or setText throws.
		View v = inflater.inflate(R.layout.toast_view, null);
		TextView t = (TextView) v.findViewById(R.id.toast_text);
		t.setText(text);
		Toast toast = new Toast(getApplicationContext());
		// Anchored at the bottom and raised 200 pixels. Toast offsets are given in pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 200);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		toast.show();
	}

	/**
	 * 显示长消息文本框
	 * 
	 * @param text
	 *            要显示的文本内容
	 */
	public void showLongToast(String text) {
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		View v = inflater.inflate(R.layout.toast_view, null);
		TextView t = (TextView) v.findViewById(R.id.toast_text);
		t.setText(text);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.BOTTOM, 0, 200);
		// The only difference from showShortToast is LENGTH_LONG.
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(v);
		toast.show();
	}
}
