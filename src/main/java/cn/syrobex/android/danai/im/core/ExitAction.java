/*
 * Handles the exit button of the logged-elsewhere dialog. It logs out of the chat SDK, finishes
 * the current activity and starts the login activity in a new task. The context must be an
 * Activity.
 */
package cn.syrobex.android.danai.im.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.syrobex.android.danai.activity.LoginActivity;
import cn.syrobex.android.danai.widget.ConfirmDialogCallback;

import com.easemob.chat.EMChatManager;

class ExitAction implements ConfirmDialogCallback {

	private final Context context;

	ExitAction(Context ctx) {
		context = ctx;
	}

	@Override
	public void onConfirm() {
		EMChatManager.getInstance().logout();
		((Activity) context).finish();
		Intent intent = new Intent(context, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}
}
