/*
 * ListView that passes each touch event to SwipeDetector.handleBackSwipe before the list's own
 * dispatch, so scrolling and the back swipe both see it. Its stored context is cast to Activity on
 * every event.
 */
package cn.syrobex.android.danai.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import cn.syrobex.android.danai.util.SwipeDetector;

public class DanAiListView extends ListView
{
	private Context context;

	public DanAiListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}

	public DanAiListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public DanAiListView(Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		SwipeDetector.handleBackSwipe((Activity) context, event);
		return super.dispatchTouchEvent(event);
	}

}
