/*
 * Second step of setting the avatar, called when the user save finishes. It always closes the
 * shared progress dialog, then refreshes the profile and shows a toast on success, or shows the
 * error on failure.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class UserMsgAvatarUploadCallback extends SaveCallback {
	
	private final ProgressDialog dialog;
	final UserMsgAvatarSaveCallback parent;
	
	UserMsgAvatarUploadCallback(UserMsgAvatarSaveCallback parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void done(AVException e) {
		dialog.dismiss();
        if (e == null) {
            // 刷新个人资料显示
        	parent.activity.refreshProfile();
        	parent.activity.showShortToast("头像设置成功");
        } else {
        	parent.activity.showErrorMessage(e);
        }
	}

}
