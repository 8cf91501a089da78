/*
 * EditText that hands a context-menu paste to ChatPanel.pasteClipboard in place of the default
 * paste; every other menu item goes to the base class.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.syrobex.android.danai.chat.ChatPanel;

public class ChatEditText extends EditText
{
	/**
	 * defStyleRes is not passed on; this calls the three-argument base constructor.
	 */
	public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr);
	}

	public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public ChatEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ChatEditText(Context context)
	{
		super(context);
	}

	@Override
	public boolean onTextContextMenuItem(int id)
	{
		if (id == android.R.id.paste)
		{
			ChatPanel.pasteClipboard();
			// Returning true marks the paste handled, so the base paste into this field does not
			// run.
			return true;
		} else
		{
			return super.onTextContextMenuItem(id);
		}
	}
}
