/*
 * RelativeLayout that reports each size change to one optional LayoutSizeListener, before
 * RelativeLayout's own handling runs. setLayoutSizeListener replaces any earlier listener, and
 * passing null stops the reports.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatRelativeLayout extends RelativeLayout
{
	private LayoutSizeListener sizeListener;

	public ChatRelativeLayout(Context context)
	{
		super(context);
	}

	public ChatRelativeLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ChatRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		if (sizeListener != null)
		{
			sizeListener.onSizeChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setLayoutSizeListener(LayoutSizeListener listener)
	{
		this.sizeListener = listener;
	}
}
