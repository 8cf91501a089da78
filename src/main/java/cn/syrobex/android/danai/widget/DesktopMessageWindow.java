/*
 * Manages a floating message bar drawn above other windows through WindowManager. init() must run
 * first. It stores the application context, inflates the layout, finds the message and expand
 * views, builds layout params at the saved position, and wires the close and open buttons. The
 * static setMessage, showWindow and hideWindow use what init() stored and throw if it has not run.
 * Context, view, window manager and params are static, so every instance shares them and the last
 * init() wins.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.util.ColorPrefs;

public class DesktopMessageWindow {
	
    /**
     * Cached pixel height, where 0 means not yet read, so a failed lookup is retried on every
     * call.
     */
    private static int statusBarHeight = 0;
    static Context appContext;
    static View floatingView;
    static MarqueeTextView messageView;
    static WindowManager windowManager;
    static WindowManager.LayoutParams layoutParams;
    RelativeLayout rootLayout;
    LinearLayout expandLayout;
    float touchDownX;
    float touchDownY;
    float touchRawX;
    float touchRawY;
    float viewX;
    float viewY;
	
    /**
     * A color name other than red, green, blue or white leaves the current text color unchanged;
     * the text is set in every case.
     */
    public static void setMessage(CharSequence text) {
        String color = ColorPrefs.getMsgColor(appContext);
        if (color.equals("red")) {
            messageView.setTextColor(appContext.getResources().getColor(2131165184));
        }
        else if (color.equals("green")) {
            messageView.setTextColor(appContext.getResources().getColor(2131165185));
        }
        else if (color.equals("blue")) {
            messageView.setTextColor(appContext.getResources().getColor(2131165186));
        }
        else if (color.equals("white")) {
            messageView.setTextColor(appContext.getResources().getColor(android.R.color.white));
        }
	    messageView.setText(text);
	}
    
	/**
	 * isShown() is false while the view is detached, so this adds the view only when it is not
	 * already on screen.
	 */
	public static void showWindow() {
		if (!floatingView.isShown()) {
			windowManager.addView(floatingView, layoutParams);
		}
	}
	
	/**
	 * Removes the view only while it is on screen.
	 */
	public static void hideWindow() {
		if (floatingView.isShown()) {
			windowManager.removeView(floatingView);
		}
	}
	
	private void initLayoutParams() {
	    layoutParams = new WindowManager.LayoutParams();
	    // Puts the bar in a system window layer above ordinary app windows.
	    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
	    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	    // 不获取焦点，也不拦截窗口以外的触摸事件
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
	    // 设置图片格式，效果为背景透明
	    layoutParams.format = PixelFormat.RGBA_8888;
	    // Full width and content height; with LEFT|TOP gravity, x and y are offsets from the
	    // top-left corner.
	    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
	    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    // Must follow the creation of layoutParams above, since it writes x and y into it.
	    restoreWindowPosition();
	}
	
	private void bindClickListeners() {
		ImageView closeView = (ImageView) floatingView.findViewById(R.id.close_icon);
		ImageView openView = (ImageView) floatingView.findViewById(R.id.open_icon);
		closeView.setOnClickListener(new DesktopMessageCloseListener(this));
		openView.setOnClickListener(new DesktopMessageOpenListener(this));
	}

    /**
     * Pairs with restoreWindowPosition(): both use the "desktop_message" preferences file and the
     * keys "x" and "y". commit() writes synchronously.
     */
    final void saveWindowPosition() {
        SharedPreferences settings = appContext.getSharedPreferences("desktop_message", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("x", layoutParams.x);
        editor.putInt("y", layoutParams.y);
        editor.commit();
    }
	
	private void restoreWindowPosition() {
	    SharedPreferences settings = appContext.getSharedPreferences("desktop_message", Context.MODE_PRIVATE);
	    // Defaults to 0,0, the top-left corner, until a position has been saved.
	    layoutParams.x = settings.getInt("x", 0);
	    layoutParams.y = settings.getInt("y", 0);
	}
	
	/**
	 * Looks up the framework's status_bar_height resource id by reflection and converts it to
	 * pixels. It returns the cached value after the first success. On any exception it prints the
	 * trace and returns 0.
	 */
	final int getStatusBarHeight() {
		if (statusBarHeight == 0) {
		    try {
		        Class<?> c = Class.forName("com.android.internal.R$dimen");
		        Object obj = c.newInstance();
		        Field field = c.getField("status_bar_height");
		        statusBarHeight = appContext.getResources().getDimensionPixelSize((Integer) field.get(obj));
		    }
		    catch (Exception ex) {
		        ex.printStackTrace();
		    }
		}
		return statusBarHeight;
	}
	
	/**
     * 初始化桌面消息浮动窗口对象各个属性
     * @param appContext
     *     app 的 Context 对象
     * @param layoutId
     *     消息浮动窗口的布局文件 id
     * @param msgViewId
     *     浮动窗口中显示消息的文本框 id
     */
	public void init(Context appContext, int layoutId, int msgViewId) {
	    
	    // Stored in a static field so the static methods and both button listeners can reach it.
	    DesktopMessageWindow.appContext = appContext;
        LayoutInflater inflater = LayoutInflater.from(appContext);
        // Inflated with no parent, because WindowManager hosts it directly.
        floatingView = inflater.inflate(layoutId, null);
        floatingView.setOnTouchListener(new DesktopMessageTouchListener(this));
    	
    	// The view at msgViewId must be a MarqueeTextView, or the cast throws.
    	messageView = (MarqueeTextView) floatingView.findViewById(msgViewId);
    	rootLayout = ((RelativeLayout) floatingView.findViewById(R.id.root_layout));
    	expandLayout = ((LinearLayout) floatingView.findViewById(R.id.msg_right));
    	
        windowManager = (WindowManager) appContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    	
        // Must run after appContext is set, since restoring the position reads SharedPreferences
        // through it.
        initLayoutParams();
        // Needs floatingView inflated, since the close and open icons are looked up inside it.
        bindClickListeners();
	}

}
