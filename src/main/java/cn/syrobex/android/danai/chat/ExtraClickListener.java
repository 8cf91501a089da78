package cn.syrobex.android.danai.chat;

import android.view.View;

class ExtraClickListener implements View.OnClickListener {
    final ChatPanel panel;

    ExtraClickListener(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void onClick(View v) {
    }
}
