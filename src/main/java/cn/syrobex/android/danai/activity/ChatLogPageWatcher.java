/*
 * Reacts to edits of the page-number field by cutting the activity's full message list into a
 * ten-message page and handing that page to the adapter. An empty or out-of-range page number
 * leaves the shown page as it is.
 */
package cn.syrobex.android.danai.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ChatLogPageWatcher implements TextWatcher {
	
	final ChatLogActivity activity;
	
	ChatLogPageWatcher(ChatLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 获取当前页码
		String input = activity.pageInput.getText().toString();
        if (input.equals("")) {
            return;
        }
        int currentPageNum = Integer.valueOf(input);
        // currentPage is stored before the range check below, so it keeps even an out-of-range
        // entry.
        activity.currentPage = currentPageNum;
        // 仅在页面可切换时进行动作，否则不操作
        if (activity.currentPage > activity.pageCount || activity.currentPage <= 0) {
            return;
        }
        // 每页10条
        activity.pageStart = (currentPageNum - 1) * 10;
        // 在最后一页时，需要控制操作
        if (activity.currentPage == activity.pageCount) {
        	// With 23 messages on 3 pages, the last page ends at 20 + 3 = 23; with 30 messages the
        	// remainder is 0, so it ends at 20 + 10 = 30.
        	if (activity.totalMessages % 10 == 0) {
        		activity.pageEnd = activity.pageStart + 10;
        	} else {
        		activity.pageEnd = activity.pageStart + (activity.totalMessages % 10);
        	}
        } else {
        	activity.pageEnd = activity.pageStart + 10;
        }
        // 重新设置子列表
        activity.currentMessages = activity.allMessages.subList(activity.pageStart, activity.pageEnd);
        // 刷新列表和滚动条
        activity.messageAdapter.setMessages(activity.currentMessages);
        activity.messageList.setSelection(0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {}

}
