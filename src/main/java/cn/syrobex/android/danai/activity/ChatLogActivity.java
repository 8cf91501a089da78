/*
 * Pages through the stored chat history with the saved peer, ten messages per page, starting on
 * the newest page. onCreate prunes old messages, clears the conversation and loads every message
 * from the database. It then binds the last page's slice to a MessageAdapter. The arrow buttons
 * change only the page text, which the ChatLogPageWatcher registered in onCreate observes.
 * onDestroy refills the conversation for the chat panel.
 */
package cn.syrobex.android.danai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.adapter.MessageAdapter;
import cn.syrobex.android.danai.chat.ChatHistoryCleaner;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.util.DimenUtil;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.ConfirmDialog;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;

import java.util.List;

public class ChatLogActivity extends BaseActivity
{
	public static Activity instance;
	private EMConversation conversation;
	EditText pageInput;
	/**
	 * currentPage and pageCount count from 1. pageStart and pageEnd bound the shown slice of
	 * allMessages, with the end exclusive as in subList.
	 */
	int currentPage, pageCount, totalMessages, pageStart, pageEnd;
	List<EMMessage> allMessages, currentMessages;
	MessageAdapter messageAdapter;
	ListView messageList;
	TextView pageTotalText;
	/**
	 * Chooses how onDestroy refills the conversation; nothing in this class sets it to true.
	 */
	boolean clearOnExit = false;
	
	/**
	 * Zero-pads to three digits to match the total shown after the slash: 7 gives 007, 42 gives
	 * 042, and 123 or more is written as is.
	 */
	private void setPageText(int page)
	{
		if (page < 1000)
		{
			if (page < 100)
			{
				if (page < 10)
					pageInput.setText("00" + page);
				else
					pageInput.setText("0" + page);
			}
			else
				pageInput.setText("" + page);
		}
		else
			pageInput.setText("" + page);
	}
	
	public void chatlogClick(View view)
	{
		switch (view.getId())
		{
		case R.id.chatlogClearButton:
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setTitle("清空聊天记录");
			dialog.setMessage("确定要清空聊天记录吗？");
			dialog.setCancelable(false);
			dialog.setFirstButton("确定", new ChatLogClearListener(this));
			dialog.setSecondButton("取消", new ChatLogNoopListener(this));
			dialog.show();
			break;
		case R.id.chatlogPageDownArrow:
			// Both arrows keep currentPage within 1..pageCount. With no messages, both stay 0, so
			// neither arrow moves.
			if (currentPage > 1)
			{
				currentPage--;
				setPageText(currentPage);
			}
			break;
		case R.id.chatlogPageUpArrow:
			if (currentPage < pageCount)
			{
				currentPage++;
				setPageText(currentPage);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatlog);
		instance = this;
		// Pruning runs before the count is read, so the pages reflect the pruned history.
		ChatHistoryCleaner.clearOldMessages();
		
		pageInput = (EditText) findViewById(R.id.chatlogPageEdit);
		pageTotalText = (TextView) findViewById(R.id.chatlogPageTotalText);
		pageInput.setWidth(DimenUtil.dpToPx(this, 30.0F));
		String peerName = UserPrefs.loadPeerName();
		conversation = EMChatManager.getInstance().getConversationByType(peerName, EMConversationType.Chat);
		// Emptied first so the full history loaded next is the only content; onDestroy repopulates
		// it.
		conversation.clear();
		totalMessages = conversation.getAllMsgCount();
		
		// With no history the method stops here. No adapter or page watcher is set up, and the
		// page fields keep their zero defaults.
		if (totalMessages == 0)
			return;
		
		allMessages = conversation.loadMoreMsgFromDB(null, totalMessages);
		
		// The newest page is the tail of the list. 30 messages give pageStart 20 and pageEnd 30;
		// 23 messages give 20 and 23, a short last page of 3.
		if (totalMessages % 10 == 0)
		{
			pageStart = totalMessages - 10;
			pageEnd = totalMessages;
			currentMessages = allMessages.subList(pageStart, pageEnd);
		}
		else
		{
			pageStart = totalMessages - totalMessages % 10;
			pageEnd = totalMessages;
			currentMessages = allMessages.subList(pageStart, pageEnd);
		}
		
		// Rounds up: 23 messages make 3 pages, and 30 also make 3.
		if (totalMessages % 10 == 0)
			pageCount = totalMessages / 10;
		else
			pageCount = totalMessages / 10 + 1;
		
		currentPage = pageCount;
		
		// Applies the same three-digit padding as setPageText to both the page field and the
		// total.
		if (pageCount < 1000)
		{
			if (pageCount < 100)
			{
				if (pageCount < 10)
				{
					pageInput.setText("00" + pageCount);
					pageTotalText.setText("/00" + pageCount);
				}
				else
				{
					pageInput.setText("0" + pageCount);
					pageTotalText.setText("/0" + pageCount);
				}
			}
			else
			{
				pageInput.setText("" + pageCount);
				pageTotalText.setText("/" + pageCount);
			}
		}
		else
		{
			pageInput.setText("" + pageCount);
			pageTotalText.setText("/" + pageCount);
		}
		
		messageList = (ListView) findViewById(R.id.chatlogMessageList);
		messageAdapter = new MessageAdapter(this, currentMessages);
		messageList.setAdapter(messageAdapter);
		// Attached after the initial text is set, so the setText calls above do not reach the
		// watcher.
		pageInput.addTextChangedListener(new ChatLogPageWatcher(this));
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ChatPanel.hideKeyboard();
		conversation.clear();
		
		// While clearOnExit is false, it reloads as many messages as ChatPanel's list shows,
		// giving the chat screen back what it had. Otherwise ChatPanel reloads its recent messages
		// itself.
		if (!clearOnExit)
			conversation.loadMoreMsgFromDB(null, ChatPanel.getMessageList().getCount());
		else
			ChatPanel.loadRecentMessages();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
