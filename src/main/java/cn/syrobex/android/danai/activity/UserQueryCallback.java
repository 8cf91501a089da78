package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.util.ImageHelper;

/**
 * Saves the partner's sex, email and avatar from the query result. On an error or an empty result
 * nothing is saved.
 */
class UserQueryCallback extends FindCallback<AVUser> {
	final LoginActivity activity;

	UserQueryCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void done(List<AVUser> objects, AVException e) {
		if (e == null && !objects.isEmpty()) {
			// Only the first result is used.
			AVUser user = objects.get(0);
			UserPrefs.saveYourSex(user.getBoolean("isBoy"));
			UserPrefs.saveYourEmail(user.getEmail());
			UserPrefs.downloadAvatar(activity, user, ImageHelper .getYourAvatarPath(activity));
		}
	}

}
