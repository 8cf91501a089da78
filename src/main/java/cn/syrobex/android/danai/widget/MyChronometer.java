package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A Chronometer that ignores its window's real visibility.
 */
public class MyChronometer extends Chronometer
{

	public MyChronometer(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MyChronometer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyChronometer(Context context)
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
