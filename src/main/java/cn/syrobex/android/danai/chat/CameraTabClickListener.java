/*
 * Click listener that keeps its chat panel; its onClick takes no action.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

class CameraTabClickListener implements View.OnClickListener {
    final ChatPanel panel;

    CameraTabClickListener(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void onClick(View v) {
    }
}
