/*
 * Reacts to chat SDK contact events by changing local state and posting UI updates through
 * ChatHelper.postMessage. An agreed contact triggers a profile sync. A deleted contact clears the
 * peer's avatar file, conversation, bind notification and stored details. An invitation becomes a
 * timestamped bind notification at most once per user. A refusal posts id 2.
 */
package cn.syrobex.android.danai.im.core;

import android.content.Context;
import android.text.format.Time;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.util.NumberFormatter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;

import java.io.File;
import java.util.List;

class ContactEventListener implements EMContactListener {

	private final Context context;

	ContactEventListener(Context ctx) {
		context = ctx;
	}

	@Override
	public void onContactAdded(List<String> addUser) {
	}

	@Override
	public void onContactAgreed(String username) {
		// Uses ChatHelper.appContext, not the context passed to the constructor.
		BindNotifyManager.syncUserProfile(ChatHelper.appContext, username);
	}

	@Override
	public void onContactDeleted(List<String> userNames) {
		if (ImageHelper.findYourAvatarPath(ChatHelper.appContext) != null) {
			new File(ImageHelper.getYourAvatarPath(ChatHelper.appContext)).delete();
		}
		// The stored peer name is read here and on the next line before it is blanked, so both
		// calls still see the old name.
		EMChatManager.getInstance().clearConversation(UserPrefs.loadPeerName());
		BindNotifyManager.removeBindNotify(UserPrefs.loadPeerName());
		UserPrefs.savePeerName("");
		UserPrefs.saveYourSex(true);
		UserPrefs.saveYourEmail("");
		// Avatars are reloaded after the peer fields are reset; id 1 then refreshes the chat and
		// "me" views.
		UserPrefs.loadAvatars(ChatHelper.appContext);
		ChatHelper.postMessage(1);
	}

	@Override
	public void onContactInvited(String userName, String reason) {
		// A user who already has a bind notification is ignored, with no sound and no second
		// entry.
		if (!BindNotifyManager.hasBindNotify(userName)) {
			NotificationAlerts.playMsgAlert(ChatHelper.appContext);
			Time now = new Time();
			now.setToNow();
			// The key has the form year-month-day hour:minute. Time.month counts from zero, so one
			// is added; month and day are written without padding.
			String sendTimeKey = new StringBuilder(String.valueOf(now.year))
					.append("-").append(now.month + 1).append("-")
					.append(now.monthDay).append(" ")
					.append(NumberFormatter.padTwoDigits(now.hour)).append(":")
					.append(NumberFormatter.padTwoDigits(now.minute))
					.toString();
			BindNotifyManager.addBindNotify(context, userName, sendTimeKey,
					reason);
			ChatHelper.postMessage(0);
		}
	}

	@Override
	public void onContactRefused(String userName) {
		ChatHelper.postMessage(2);
	}
}
