/*
 * Runs 1200 ms after ChatPanel.onRefresh posts it and pages up to 20 older messages into the chat
 * list. The first message the conversation holds becomes the anchor, messages stored before it are
 * loaded, and the rows already shown are appended after them. loadingMore stops overlapping runs,
 * an empty conversation loads nothing, and every path ends by stopping the refresh spinner.
 */
package cn.syrobex.android.danai.chat;

import cn.syrobex.android.danai.util.ToastHelper;

import com.easemob.chat.EMMessage;

import java.util.List;

/**
 * 加载更多消息的任务类
 */
class LoadMoreMessagesTask implements Runnable {
    final ChatPanel panel;

    LoadMoreMessagesTask(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void run() {
        int totalMsgs = ChatPanel.conversation.getAllMessages().size();
        //正在加载或会话为空时不加载
        if (!panel.loadingMore && totalMsgs != 0) {
            panel.loadingMore = true;
            ChatPanel.oldestMessage = ChatPanel.conversation.getAllMessages().get(0);
            List<EMMessage> messages;

            try {
                messages = ChatPanel.conversation.loadMoreMsgFromDB(ChatPanel.oldestMessage
                        .getMsgId(), 20);
            } catch (Exception e) {
                panel.loadingMore = false;
                panel.refreshLayout.setRefreshing(false);
                return;
            }

            int count = messages.size();
            if (count != 0) {
                // 把已显示的消息接在新加载的消息之后
                messages.addAll(ChatPanel.messageAdapter.getMessages());
                ChatPanel.messageAdapter.setMessages(messages);
                ChatPanel.messageAdapter.notifyDataSetChanged();
                // Selecting index count with a 60 pixel offset keeps the previous top row in view;
                // for example, 20 loaded messages put the old first row at position 20.
                ChatPanel.messageList.setSelectionFromTop(count, 60);
            } else {
                ToastHelper.showShortToast(ChatPanel.activity, "没有更多的聊天记录啦");
            }
            panel.loadingMore = false;
        }
        //结束刷新动画
        panel.refreshLayout.setRefreshing(false);
    }
}
