/*
 * TextView that scrolls its text right to left by posting itself as a Runnable. Every 10 ms the
 * offset grows 2 px, and once it reaches the text width it jumps back to minus the view width, so
 * the text enters again from the right. setText marks the width stale and restarts the loop; the
 * next onDraw measures the new text.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView implements Runnable
{
	private int textWidth;
	private int scrollOffset;
	private boolean measured = false;

	public MarqueeTextView(Context context)
	{
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MarqueeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void measureTextWidth()
	{
		textWidth = (int) getPaint().measureText(getText().toString());
	}

	public void resetScroll()
	{
		scrollOffset = 0;
	}

	public void startScroll()
	{
		// Removing first keeps a single loop running however often setText calls this.
		removeCallbacks(this);
		post(this);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (!measured)
		{
			measureTextWidth();
			measured = true;
			scrollOffset = -getWidth();
		}
	}

	@Override
	public void run()
	{
		scrollOffset += 2;
		scrollTo(scrollOffset, 0);
		// Text 300 px wide in a 200 px view takes (300 + 200) / 2 = 250 steps, about 2.5 s, for
		// each pass.
		if (scrollOffset >= textWidth)
		{
			scrollOffset = -getWidth();
			scrollTo(scrollOffset, 0);
		}
		postDelayed(this, 10);
	}

	@Override
	public void setText(CharSequence text, BufferType type)
	{
		super.setText(text, type);
		measured = false;
		startScroll();
	}

}
