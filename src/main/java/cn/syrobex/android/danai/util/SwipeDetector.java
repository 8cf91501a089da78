/*
 * Recognises two gestures from raw touch events: a quick rightward swipe that closes an activity,
 * and a short tap. Each method records the position and time on ACTION_DOWN and judges the gesture
 * on ACTION_UP, so both events must go to the same method in order. The state is static and kept
 * in separate fields per gesture, so the two gestures don't disturb each other, but every caller
 * shares each set. Times come from the wall clock, not from event timestamps.
 */
package cn.syrobex.android.danai.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * SwipeDetector：滑动事件处理类
 */
public class SwipeDetector {
	
	private static float downX;
	private static float downY;
	private static long downTime;
	
	private static float upX;
	private static float upY;
	private static long upTime;
	
	
	private static float tapDownX;
	private static float tapDownY;
	private static long tapDownTime;
	
	private static float tapUpX;
	private static float tapUpY;
	private static long tapUpTime;
	
	
	/** 从左向右快速滑动时关闭当前界面 */
	public static boolean handleBackSwipe(Activity activity, MotionEvent event) {
		boolean isHandled = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			// 按下时间，x,y坐标
			downTime = System.currentTimeMillis();
			downX = event.getX();
			downY = event.getY();
			isHandled = true;
			break;
				
			case MotionEvent.ACTION_UP:
			// 抬起时间，x,y坐标
			upTime = System.currentTimeMillis();
			upX = event.getX();
			upY = event.getY();
			// 上下滑动幅度小于100，且左右滑动幅度大于100，且时间差小于500，返回
			if (((upY - downY) < 100) && ((downY - upY) < 100) && ((upX - downX) > 100) && (upTime - downTime) < 500) {
				// Hides the soft keyboard of the focused view before finishing.
				if (activity.getCurrentFocus() != null) {
					InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
				}
				activity.finish();
			}
			isHandled = true;
			break;
		}
		// Returns true for down and up, and false for other actions such as moves.
		return isHandled;
	}
	
	/** 判断是否为一个“轻拍”手势 */
	public static boolean isTapGesture(MotionEvent event) {
		boolean isTap = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			// 按下时间，x,y坐标
			tapDownTime = System.currentTimeMillis();
			tapDownX = event.getX();
			tapDownY = event.getY();
			break;
				
			case MotionEvent.ACTION_UP:
			// 抬起时间，x,y坐标
			tapUpTime = System.currentTimeMillis();
			tapUpX = event.getX();
			tapUpY = event.getY();
			// 上下滑动幅度小于100，且向右滑动幅度小于100，且时间差小于500，为轻拍
			if (((tapUpY - tapDownY) < 100) && ((tapDownY - tapUpY) < 100) && ((tapUpX - tapDownX) < 100) && (tapUpTime - tapDownTime) < 500) {
				isTap = true;
			}
			break;
		}
		return isTap;
	}
}
