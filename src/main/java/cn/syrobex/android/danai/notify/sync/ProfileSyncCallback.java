package cn.syrobex.android.danai.notify.sync;

import android.content.Context;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.util.ImageHelper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * Saves the new partner's sex, email and avatar from the query result, and shows the partner on a
 * running Me page. On an error nothing is saved.
 */
class ProfileSyncCallback extends FindCallback<AVUser>
{
	private final Context context;

	ProfileSyncCallback(Context context)
	{
		this.context = context;
	}

	@Override
	public void done(List<AVUser> objects, AVException e)
	{
		if (e == null && !objects.isEmpty())
		{
			AVUser user = objects.get(0);
			UserPrefs.saveYourSex(user.getBoolean("isBoy"));
			UserPrefs.saveYourEmail(user.getEmail());
			UserPrefs.downloadAvatar(context, user, ImageHelper.getYourAvatarPath(context));
			// 主界面已启动时显示对方信息
			if (MainActivity.isRunning)
			{
				MeManager.showPartnerLayout();
				MeManager.refreshGenders();
			}
		}
	}
}
