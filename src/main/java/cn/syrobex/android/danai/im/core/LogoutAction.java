/*
 * Handles the exit button of the account-removed dialog. It logs out of the chat SDK, starts the
 * login activity in a new task, then finishes the current activity. The context must be an
 * Activity, because of the cast.
 */
package cn.syrobex.android.danai.im.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.syrobex.android.danai.activity.LoginActivity;
import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

import com.easemob.chat.EMChatManager;

class LogoutAction implements ConfirmDialogCallback {

	private final Context context;

	LogoutAction(Context context) {
		this.context = context;
	}

	@Override
	public void onConfirm() {
		EMChatManager.getInstance().logout();
		Intent intent = new Intent(context, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
		((Activity) context).finish();
	}
}
