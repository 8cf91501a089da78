/*
 * Handles the result of saving a new gender; the dialog closes in every case. On success the value
 * is written to local preferences, shown in sexView, sent through MessageSender.requestSex and
 * refreshed through MeManager. A failure only shows the error.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.gesture.MessageSender;

class UserMsgGenderSaveCallback extends SaveCallback {
	
	private final ProgressDialog dialog;
	/**
	 * true stands for 男 and false for 女, matching the text written to sexView below.
	 */
	private final boolean male;
	final UserMsgActivity activity;
	
	UserMsgGenderSaveCallback(UserMsgActivity activity, ProgressDialog dialog, boolean male) {
		this.activity = activity;
		this.dialog = dialog;
		this.male = male;
	}
	
	@Override
	public void done(AVException e) {
		dialog.dismiss();
        if (e == null) {
            // 把新性别值存入本地共享偏好
            UserPrefs.saveMySex(male);
            if (male) {
                activity.sexView.setText("男");
            } else {
                activity.sexView.setText("女");
            }
            activity.showShortToast("性别设置成功");
            // 发送新性别消息
            MessageSender.requestSex();
            // 刷新界面上的性别
            MeManager.refreshGenders();
        } else {
        	activity.showErrorMessage(e);
        }
	}

}
