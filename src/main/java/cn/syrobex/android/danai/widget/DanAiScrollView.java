/*
 * ScrollView that feeds touch events to SwipeDetector.handleBackSwipe from both the intercept and
 * the touch callbacks, casting its stored context to Activity each time. A down event that no
 * child takes passes through both callbacks, so the detector can see the same event twice before
 * ScrollView handles it.
 */
package cn.syrobex.android.danai.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import cn.syrobex.android.danai.util.SwipeDetector;

public class DanAiScrollView extends ScrollView
{
	private Context context;

	public DanAiScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}

	public DanAiScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public DanAiScrollView(Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event)
	{
		SwipeDetector.handleBackSwipe((Activity) context, event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		SwipeDetector.handleBackSwipe((Activity) context, ev);
		return super.onInterceptTouchEvent(ev);
	}

}
