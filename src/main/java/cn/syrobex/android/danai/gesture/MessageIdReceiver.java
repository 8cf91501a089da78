/*
 * Takes an ordered new-message broadcast holding a message id and a sender name, and consumes it.
 * When the sender is the stored peer, it fetches that message from the chat manager and passes it
 * to ChatNotifier. It does nothing if the lookup returns null.
 */
package cn.syrobex.android.danai.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import cn.syrobex.android.danai.chat.UserPrefs;

class MessageIdReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		abortBroadcast();
        
		String msgid = intent.getStringExtra("msgid");
		String from = intent.getStringExtra("from");
		String peerName = UserPrefs.loadPeerName();
		
		if (from.equals(peerName)) {
			EMMessage message = EMChatManager.getInstance().getMessage(msgid);
			if (message != null) {
				ChatNotifier.handleNewMessage(message);
			}
		}
	}
}
