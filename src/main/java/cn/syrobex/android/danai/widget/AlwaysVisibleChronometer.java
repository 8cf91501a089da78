/*
 * Chronometer whose three constructors pass straight to the base class; its only change is in the
 * window-visibility callback, which hands the base class a fixed value instead of the real one.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class AlwaysVisibleChronometer extends Chronometer
{

	public AlwaysVisibleChronometer(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public AlwaysVisibleChronometer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AlwaysVisibleChronometer(Context context)
	{
		super(context);
	}

	// Always report the window as visible so the chronometer keeps ticking
	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(VISIBLE);
	}
}
