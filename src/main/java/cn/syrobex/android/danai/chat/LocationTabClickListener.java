/*
 * Click listener that keeps its chat panel; its onClick takes no action.
 */
package cn.syrobex.android.danai.chat;

import android.view.View;

class LocationTabClickListener implements View.OnClickListener {
    final ChatPanel panel;

    LocationTabClickListener(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void onClick(View v) {
    }
}
