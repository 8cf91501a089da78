package cn.syrobex.android.danai.chat;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final ChatPanel panel;

    PlaceholderClickListener(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void onClick(View v) {
    }
}
