/*
 * Manages one floating reminder bar that is added straight to the window manager. init inflates
 * the view and fills the static fields that every static method uses. show(action) records where
 * the open button leads and plays the remind alert, while show(text) sets the coloured text; both
 * add the bar only once. A button click removes the bar, and dragging moves it and saves the
 * position.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.MemorialDayActivity;
import cn.syrobex.android.danai.activity.RemindActivity;
import cn.syrobex.android.danai.activity.SecretActivity;
import cn.syrobex.android.danai.util.ColorPrefs;
import cn.syrobex.android.danai.util.NotificationAlerts;

/**
 * Floating notice for reminders, secrets and memorial days, the twin of DesktopMessageWindow with
 * its own static state. The action ("secret", "remind" or "memorial") picks what the open button
 * shows; the text colour is the user's reminder colour. init must run first.
 */
public class DesktopRemindWindow implements View.OnClickListener, View.OnTouchListener {

	/**
	 * These are static, so a second init replaces the view and window state for every caller.
	 */
	static Context appContext;
	static View floatingView;
	static MarqueeTextView messageView;
	static LinearLayout expandLayout;
	static WindowManager windowManager;
	static WindowManager.LayoutParams layoutParams;
	static String action = "";
	/**
	 * These are instance fields while the view state is static. The listeners that init registers
	 * are this same instance, so these fields match the view it inflated.
	 */
	private View openView;
	private float touchDownX, touchDownY, touchRawX, touchRawY;

	public void init(Context appContext, int layoutId, int msgViewId) {
		DesktopRemindWindow.appContext = appContext;
		floatingView = LayoutInflater.from(appContext).inflate(layoutId, null);
		floatingView.setOnTouchListener(this);
		messageView = (MarqueeTextView) floatingView.findViewById(msgViewId);
		expandLayout = (LinearLayout) floatingView.findViewById(R.id.msg_right);
		openView = floatingView.findViewById(R.id.open_icon);
		openView.setOnClickListener(this);
		floatingView.findViewById(R.id.close_icon).setOnClickListener(this);
		windowManager = (WindowManager) appContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

		layoutParams = new WindowManager.LayoutParams();
		// A system window type puts the bar above other apps. It is not focusable and not
		// touch-modal, so keys and touches outside it reach the windows below.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The last dropped position, which onTouch saves under the same keys; on first use it is
		// the top-left corner.
		SharedPreferences settings = appContext.getSharedPreferences("error_widget", Context.MODE_PRIVATE);
		layoutParams.x = settings.getInt("x", 0);
		layoutParams.y = settings.getInt("y", 0);
	}

	public static void setMessage(CharSequence text) {
		String color = ColorPrefs.getRemindColor(appContext);
		// Only these four names change the colour; any other value keeps the colour the text
		// already has.
		if (color.equals("red")) {
			messageView.setTextColor(appContext.getResources().getColor(R.color.red));
		} else if (color.equals("green")) {
			messageView.setTextColor(appContext.getResources().getColor(R.color.green));
		} else if (color.equals("blue")) {
			messageView.setTextColor(appContext.getResources().getColor(R.color.blue));
		} else if (color.equals("white")) {
			messageView.setTextColor(appContext.getResources().getColor(android.R.color.white));
		}
		messageView.setText(text);
	}

	/** 设置打开按钮的去向，响铃并显示 */
	public static void show(String action) {
		DesktopRemindWindow.action = action;
		// This overload leaves the text unchanged, so setMessage or show(text) must supply it.
		NotificationAlerts.playRemindAlert(appContext);
		showWindow();
	}

	/** 设置文字并显示 */
	public static void show(CharSequence text) {
		setMessage(text);
		showWindow();
	}

	private static void showWindow() {
		// A parent means the view is already in the window manager, so repeated shows add it only
		// once.
		if (floatingView.getParent() == null) {
			windowManager.addView(floatingView, layoutParams);
		}
	}

	private static void hideWindow() {
		// Collapsing the bar first means the next show starts with the buttons hidden.
		expandLayout.setVisibility(View.INVISIBLE);
		if (floatingView.getParent() != null) {
			windowManager.removeView(floatingView);
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons remove the bar, but only the open button goes on to start an activity.
		hideWindow();
		if (v != openView) {
			return;
		}
		Intent intent;
		if (action.equals("secret")) {
			intent = new Intent(appContext, SecretActivity.class);
			intent.putExtra("isReceive", true);
		} else if (action.equals("remind")) {
			intent = new Intent(appContext, RemindActivity.class);
			intent.putExtra("remindMe", true);
		} else if (action.equals("memorial")) {
			intent = new Intent(appContext, MemorialDayActivity.class);
		} else {
			// An unknown action, including the empty default before any show(action), just closes
			// the bar.
			return;
		}
		// A new task is needed because the activity is started from the application context, not
		// from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.getApplicationContext().startActivity(intent);
	}

	/** Drags the window and keeps where it is dropped; a tap shows or hides the buttons. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			touchRawX = event.getRawX();
			touchRawY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// rawY - y is the window's top on screen, status bar included; the layout y excludes it
			layoutParams.x = (int) (event.getRawX() - touchDownX);
			// For example, with the finger at raw (300, 500), pressed 40 and 20 px into the view,
			// and a 60 px status bar, the window moves to x 260, y 420.
			layoutParams.y = (int) (event.getRawY() - touchDownY) - statusBarHeight(v);
			windowManager.updateViewLayout(floatingView, layoutParams);
			break;
		case MotionEvent.ACTION_UP:
			int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
			// A move shorter than the touch slop on both axes is a tap and toggles the buttons; a
			// longer move is a drag, and its end position is stored.
			if (Math.abs(event.getRawX() - touchRawX) < slop && Math.abs(event.getRawY() - touchRawY) < slop) {
				expandLayout.setVisibility(expandLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
			} else {
				appContext.getSharedPreferences("error_widget", Context.MODE_PRIVATE).edit()
						.putInt("x", layoutParams.x).putInt("y", layoutParams.y).commit();
			}
			break;
		}
		return true;
	}

	private static int statusBarHeight(View v) {
		int id = v.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// An id of 0 means the platform has no such resource, so nothing is subtracted.
		return id == 0 ? 0 : v.getResources().getDimensionPixelSize(id);
	}
}
