/*
 * TextView that loads the digital-7 font from the fonts folder in the app's assets and applies it
 * at construction. The three-argument constructor drops defStyleAttr, and each instance loads the
 * asset again.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

public class LedTextView extends TextView
{
	private static final String fontPath = "fonts" + File.separator + "digital-7.ttf";

	public LedTextView(Context context)
	{
		this(context, null);
	}

	public LedTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		this(context, attrs);
	}

	public LedTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Typeface fontTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
		this.setTypeface(fontTypeface);
	}

}
