/*
 * Shows the ChatPanel microphone frame whose index arrives in each message's what field; the index
 * must lie within micFrames, 0 to 13.
 */
package cn.syrobex.android.danai.chat;

import android.os.Handler;
import android.os.Message;

class MicAnimHandler extends Handler {
    final ChatPanel panel;

    MicAnimHandler(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void handleMessage(Message msg) {
        panel.micImage.setImageDrawable(panel.micFrames[msg.what]);
    }
}
