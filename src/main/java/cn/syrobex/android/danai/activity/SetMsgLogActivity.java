/*
 * Screen whose rows each clear one kind of stored data after a confirmation step. clearClick is
 * shared by every row and opens a non-cancelable ConfirmDialog. The first button clears through
 * SetMsgLogClearListener, and the second does nothing through SetMsgLogNoopListener.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.ConfirmDialog;

/**
 * 消息记录设置界面：逐项清空聊天记录、秘密、提醒和纪念日
 */
public class SetMsgLogActivity extends BaseActivity {

	/**
	 * The row's id picks what SetMsgLogClearListener clears; its label names it in the dialog.
	 */
	public void clearClick(View view) {
		// The clicked view must be a TextView. Its label becomes both the title and the question,
		// so a row labelled X asks 确定要X吗？
		String item = ((TextView) view).getText().toString();
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(item);
		dialog.setMessage("确定要" + item + "吗？");
		dialog.setCancelable(false);
		dialog.setFirstButton("确定", new SetMsgLogClearListener(this, view.getId()));
		dialog.setSecondButton("取消", new SetMsgLogNoopListener(this));
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_msg_log);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
