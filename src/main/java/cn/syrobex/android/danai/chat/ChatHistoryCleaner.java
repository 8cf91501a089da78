/*
 * Caps the stored conversation with the current peer at 9900 messages by removing the oldest one
 * at a time, then empties the in-memory message list.
 */
package cn.syrobex.android.danai.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;

/**
 * 聊天记录清理工具
 */
public class ChatHistoryCleaner {
    /**
     * 清除聊天记录条目超过9900条后的旧记录
     */
    public static void clearOldMessages() {
        EMConversation conversation = EMChatManager.getInstance().getConversationByType(
                UserPrefs.loadPeerName(), EMConversationType.Chat);
        int total = conversation.getAllMsgCount();
        if (total > 9900) {
            /* 首先把全部聊天记录加载进程序 */
            conversation.loadMoreMsgFromDB(null, total);
            do {
                conversation.removeMessage(conversation.getMessage(0).getMsgId());
            /* 逐条删除最旧的记录，直到只剩9900条以内 */
            } while (conversation.getAllMsgCount() > 9900);
        }
        /* 清空内存中的会话消息 */
        conversation.clear();
    }
}
