/*
 * Shows a message in the custom layout_toast view, placed at the bottom of the screen and raised
 * 200 px. The layout must contain a TextView with id toast_info, which receives the text. The two
 * methods differ only in duration, short versus long. Each call builds a new view and a new Toast.
 */
package cn.syrobex.android.danai.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.syrobex.android.danai.R;

/**
 * ToastHelper：用于显示Toast消息
 */
@SuppressLint("InflateParams")
public class ToastHelper {
	/** 显示短时间的Toast */
	public static void showShortToast(Context context, String message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View toastView = inflater.inflate(R.layout.layout_toast, null);
		TextView textView = ((TextView)toastView.findViewById(R.id.toast_info));
		textView.setText(message);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.BOTTOM, 0, 200);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
	}
	
	/** 显示长时间的Toast */
	public static void showLongToast(Context context, String message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View toastView = inflater.inflate(R.layout.layout_toast, null);
		TextView textView = ((TextView)toastView.findViewById(R.id.toast_info));
		textView.setText(message);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.BOTTOM, 0, 200);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastView);
		toast.show();
	}
}
