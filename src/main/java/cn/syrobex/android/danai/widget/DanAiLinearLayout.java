/*
 * LinearLayout that shows each touch event to SwipeDetector.handleBackSwipe before normal
 * dispatch, so the back-swipe check sees it before any child can consume it. The constructor
 * context is cast to Activity on every event, so the view must be built with an Activity context
 * or the cast throws.
 */
package cn.syrobex.android.danai.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cn.syrobex.android.danai.util.SwipeDetector;

public class DanAiLinearLayout extends LinearLayout
{
	private Context context;

	public DanAiLinearLayout(Context context)
	{
		super(context);
		this.context = context;
	}

	public DanAiLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public DanAiLinearLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}

	public DanAiLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		SwipeDetector.handleBackSwipe((Activity) context, event);
		return super.dispatchTouchEvent(event);
	}
}
