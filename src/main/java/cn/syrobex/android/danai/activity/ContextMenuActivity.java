/*
 * Pops up an action menu for one chat message and can delete or copy it. The intent carries the
 * message type as an EMMessage.Type ordinal, which selects one of five layouts. It also carries
 * the message's position in ChatPanel's adapter. delete and copy read the message from that
 * adapter by position, and any touch no view consumes closes the menu.
 */
package cn.syrobex.android.danai.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.ChatPanel;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class ContextMenuActivity extends BaseActivity
{
	private int position;
	private ClipboardManager clipboard;
	private EMConversation conversation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		clipboard = (ClipboardManager) ContextMenuActivity.this.getSystemService(CLIPBOARD_SERVICE);
		int type = getIntent().getIntExtra("type", -1);
		
		// An unmatched type, including the -1 default, sets no content view.
		if (type == EMMessage.Type.TXT.ordinal())
			setContentView(R.layout.activity_context_menu_1);
		else if (type == EMMessage.Type.IMAGE.ordinal())
			setContentView(R.layout.activity_context_menu_2);
		else if (type == EMMessage.Type.VOICE.ordinal())
			setContentView(R.layout.activity_context_menu_3);
		else if (type == EMMessage.Type.CMD.ordinal())
			setContentView(R.layout.activity_context_menu_4);
		else if (type == EMMessage.Type.LOCATION.ordinal())
			setContentView(R.layout.activity_context_menu_5);
		
		position = getIntent().getIntExtra("position", -1);
		// Shares the conversation object that ChatPanel exposes, so removals here affect the chat
		// screen's conversation.
		conversation = ChatPanel.conversation;
	}
	
	public void delete(View view)
	{
		// The message is removed from the conversation by id, then from the adapter by position,
		// so both drop the same message.
		EMMessage emMessage = (EMMessage) ChatPanel.getMessageAdapter().getItem(position);
		conversation.removeMessage(emMessage.getMsgId());
		removeListItem(position);
		this.finish();
	}
	
	public void copy(View view)
	{
		EMMessage emMessage = (EMMessage) ChatPanel.getMessageAdapter().getItem(position);
		// The cast holds only when the message at position has a text body.
		TextMessageBody body = (TextMessageBody) emMessage.getBody();
		String text = body.getMessage();
		clipboard.setText(text);
		this.finish();
	}
	
	private static void removeListItem(int position)
	{
		ChatPanel.getMessageAdapter().removeItem(position);
		// Notifying after the removal makes the chat list redraw without the item.
		ChatPanel.getMessageAdapter().notifyDataSetChanged();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		this.finish();
		return true;
	}
}
