package cn.syrobex.android.danai.widget;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.MainPagerHolder;

/**
 * Open button of the floating message window: it hides the window, collapses the expanded area and
 * brings MainActivity forward.
 */
class DesktopMessageOpenListener implements View.OnClickListener {
	
	final DesktopMessageWindow window;
	
	DesktopMessageOpenListener(DesktopMessageWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		DesktopMessageWindow.hideWindow();
        if (window.expandLayout.getVisibility() == View.VISIBLE) {
            window.expandLayout.setVisibility(View.INVISIBLE);
        }
        // Started from the application context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(DesktopMessageWindow.appContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        DesktopMessageWindow.appContext.getApplicationContext().startActivity(intent);
        // If MainActivity is already running, its pager moves to page 0 and recent messages
        // reload. Otherwise only MainActivity.isStarted is set.
        if (MainActivity.isRunning) {
        	MainPagerHolder.getPager().setCurrentItem(0);
        	ChatPanel.loadRecentMessages();
        }
        else {
        	MainActivity.isStarted = true;
        }
	}

}
