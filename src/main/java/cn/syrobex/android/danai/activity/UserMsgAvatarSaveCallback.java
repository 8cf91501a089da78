/*
 * First step of setting the avatar. Once the preceding save succeeds, it puts avatarFile on the
 * user under "my_avatar" and saves the user, and UserMsgAvatarUploadCallback finishes the flow. On
 * error it closes the dialog and shows the error.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;

class UserMsgAvatarSaveCallback extends SaveCallback {
	
	private final AVUser user;
	private final ProgressDialog dialog;
	final UserMsgActivity activity;
	
	UserMsgAvatarSaveCallback(UserMsgActivity activity, AVUser user, ProgressDialog dialog) {
		this.activity = activity;
		this.user = user;
		this.dialog = dialog;
	}
	
	@Override
	public void done(AVException e) {
		if (e == null) {
            // 把头像文件存入用户资料
            user.put("my_avatar", activity.avatarFile);
            // 保存用户资料
            user.saveInBackground(new UserMsgAvatarUploadCallback(this, dialog));
        } else {
            dialog.dismiss();
            activity.showErrorMessage(e);
        }
	}

}
