/*
 * Handles the result of searching for the user to bind. On success it records the first match's
 * isBoy flag on the activity. It then calls loadAvatar when no local image exists for userName, or
 * shows the user at once. On failure it closes the progress dialog and turns the error code into a
 * toast.
 */
package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

import cn.syrobex.android.danai.util.ImageHelper;

class BindUserFindCallback extends FindCallback<AVUser> {
	
	private final String userName;
	final BindActivity activity;
	
	BindUserFindCallback(BindActivity activity, String userName) {
		this.activity = activity;
		this.userName = userName;
	}

    // 查找对方用户的结果
	@Override
	public void done(List<AVUser> objects, AVException e) {
		// 查询成功但没有结果时，按用户不存在处理
		if (e == null && objects.isEmpty())
			e = new AVException(AVException.OBJECT_NOT_FOUND, "no such user");
		if (e == null) {
            // 保存好友的性别
            AVUser user = objects.get(0);
            // Only the first match is used.
            activity.isBoy = user.getBoolean("isBoy");
			// loadAvatar runs only when no local image exists for userName. Otherwise the user
			// is shown straight away.
			if (ImageHelper.findImageFile(activity, userName) == null) {
                // 没找到对方头像
				String imagePath = ImageHelper.getImagePathByName(activity, userName);
				// loadAvatar is given the file path that ImageHelper assigns to userName's image.
				activity.loadAvatar(user, userName, imagePath);
			} else {
                // 找到了对方头像，显示对方信息
				activity.showUserInfo(userName);
			}
		} else {
			activity.progressDialog.dismiss();
			// Codes 0, 1, 100 and 124 each get their own message, and every other code gets the
			// default toast.
			switch (e.getCode()) {
        	case 0:
        		activity.showShortToast("用户不存在或网络异常！");
        		break;
        	case 1:
        		activity.showShortToast("网络异常，请检查网络！");
        		break;
        	case 100:
        		activity.showShortToast("服务器连接失败！");
        		break;
        	case 124:
        		activity.showShortToast("查找超时！");
        		break;
        	default:
        		activity.showShortToast("此用户不存在");
			}
		}
	}

}
