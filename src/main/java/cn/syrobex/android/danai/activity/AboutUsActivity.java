/*
 * Shows the about screen from its layout and passes each touch to SwipeDetector's back-swipe
 * handling before the default touch handling.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SwipeDetector;

public class AboutUsActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
