/*
 * Handles an AVUser query result by saving the first user's sex and email and downloading that
 * user's avatar to the partner avatar path.
 */
package cn.syrobex.android.danai.chat;

import android.content.Context;

import cn.syrobex.android.danai.util.ImageHelper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * 对方资料更新的Callback：保存对方性别、邮箱并下载对方的新头像
 */
class PeerProfileCallback extends FindCallback<AVUser> {

    private final Context context;

    PeerProfileCallback(Context context) {
        this.context = context;
    }

    @Override
    public void done(List<AVUser> list, AVException e) {
        // On an error or an empty result, nothing is saved. When several users come back, only the
        // first is used.
        if (e == null && !list.isEmpty()) {
            AVUser user = list.get(0);
            UserPrefs.saveYourSex(user.getBoolean("isBoy"));
            UserPrefs.saveYourEmail(user.getEmail());
            // The target path comes from ImageHelper for this context.
            UserPrefs.downloadAvatar(context, user, ImageHelper.getYourAvatarPath(context));
        }
    }
}
