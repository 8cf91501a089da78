/*
 * Feedback screen built on the Umeng feedback SDK. onCreate looks up the conversation named by the
 * launch extra, and refreshReplies fills the list from that conversation's replies. sendClick
 * sends a non-empty reply, clears the input and then refreshes. Each refresh replaces the list's
 * adapter instead of updating the old one.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SwipeDetector;

import com.umeng.fb.Conversation;

/**
 * 意见反馈界面：extra "conversation_id" 指定反馈会话，列出已发送的反馈
 */
public class SetFeedbackActivity extends BaseActivity {
	private Conversation conversation;
	private EditText contentInput;
	private ListView replyList;

	private void refreshReplies() {
		replyList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				conversation.getReplies()));
		// Moves the selection to the last row so the newest reply is in view; with 3 replies,
		// position 2 is selected.
		replyList.setSelection(replyList.getCount() - 1);
	}

	public void sendClick(View view) {
		String content = contentInput.getText().toString();
		// Only an exactly empty string is rejected; spaces alone still count as content.
		if (content.equals("")) {
			showShortToast("反馈内容不能为空");
		} else {
			conversation.sendReply(content);
			// The input is cleared only after the reply has been handed to the conversation, so a
			// reply is never lost by clearing first.
			contentInput.setText("");
			refreshReplies();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_feedback);
		contentInput = (EditText) findViewById(R.id.umeng_fb_send_content);
		replyList = (ListView) findViewById(R.id.umeng_fb_reply_list);
		// conversation must be assigned before refreshReplies below, which reads its replies.
		conversation = new com.umeng.fb.FeedbackAgent(this).getConversationById(getIntent().getStringExtra(
				"conversation_id"));
		refreshReplies();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
