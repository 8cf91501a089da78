/*
 * Handles the relogin button. It logs in again with the name and password from UserPrefs. The
 * result arrives later in ReloginCallback, which reports it on the UI thread.
 */
package cn.syrobex.android.danai.im.core;

import android.content.Context;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

import com.easemob.chat.EMChatManager;

class ReloginAction implements ConfirmDialogCallback {

	private final Context context;

	ReloginAction(Context ctx) {
		context = ctx;
	}

	@Override
	public void onConfirm() {
		EMChatManager.getInstance().login(UserPrefs.loadMyName(), UserPrefs.loadMyPassword(), new ReloginCallback(this, context));
	}
}
