/*
 * Child view of the circle menu. It carries a name, read from the first CircleMenuItem styleable
 * attribute when inflated from XML. It also carries an angle and a position index, which
 * CircleMenuLayout writes during layout and rotation and reads to decide the selection.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.syrobex.android.danai.R;

public class CircleMenuItem extends RelativeLayout
{
	private String name;
	private float angle = 0;
	private int position = 0;

	public CircleMenuItem(Context context)
	{
		this(context, null);
	}

	public CircleMenuItem(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CircleMenuItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		// Built in code, attrs is null and the name stays null until setName is called.
		if (attrs != null)
		{
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleMenuItem);
			name = a.getString(0);
			a.recycle();
		}

	}

	public float getAngle()
	{
		return angle;
	}

	public String getName()
	{
		return name;
	}

	public int getPosition()
	{
		return position;
	}

	public void setAngle(float angle)
	{
		this.angle = angle;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}
}
