/*
 * Takes an ordered broadcast that carries a chat command message and forwards it to ChatNotifier
 * only when its sender is the stored peer.
 */
package cn.syrobex.android.danai.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;

import cn.syrobex.android.danai.chat.UserPrefs;

class CmdMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Aborted first, so later receivers never see it, even when the message is null or from
		// someone else.
		abortBroadcast();
        
		EMMessage message = intent.getParcelableExtra("message");
		if (message != null) {			
			String senderName = message.getUserName();
			String peerName = UserPrefs.loadPeerName();
			if (senderName.equals(peerName)) {
				ChatNotifier.handleCmdMessage(message);
			}
		}
	}
}
