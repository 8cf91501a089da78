package cn.syrobex.android.danai.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

import java.io.File;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;
import cn.syrobex.android.danai.util.ImageHelper;

class SplashLoginCallback implements EMCallBack {
	
	final SplashActivity activity;
	
	SplashLoginCallback(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(int code, String message) {
		// SplashLoginCheckRunnable reads loginFailed after its wait.
		activity.loginFailed = true;
	}

	@Override
	public void onProgress(int progress, String status) {}
	
	// 保存好友的好友Id
	@Override
	public void onSuccess() {
		try {
        	// get(0) throws when there are no contacts. The last catch treats that as having no peer
        	// and wipes the stored peer data; a failed fetch keeps it.
        	UserPrefs.savePeerName(EMContactManager.getInstance().getContactUserNames().get(0));
        } catch (EaseMobException e) {
        	// 获取好友列表失败时保留对方信息
        } catch (Exception e) {
        	// 没有好友时清除对方信息
        	if (ImageHelper.findYourAvatarPath(activity) != null) {
    			new File(ImageHelper.getYourAvatarPath(activity)).delete();
    		}
        	// These calls use the old peer name, so they must run before savePeerName("").
        	EMChatManager.getInstance().clearConversation(UserPrefs.loadPeerName());
        	BindNotifyManager.removeBindNotify(UserPrefs.loadPeerName());
        	UserPrefs.savePeerName("");
        	UserPrefs.saveYourSex(true);
        	UserPrefs.saveYourEmail("");
        	UserPrefs.loadAvatars(activity);
        }
	}

}
