/*
 * Reacts to a manual update check from the settings screen by showing either the update dialog or
 * a status toast.
 */
package cn.syrobex.android.danai.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {
	final SetActivity settingsActivity;

	UpdateCheckListener(SetActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Results are ignored while the settings screen is not active, so a late reply shows no
		// dialog or toast.
		if (settingsActivity.isActive) {
			// Status 0 opens the update dialog; 1, 2 and 3 show the up-to-date, Wi-Fi-only and
			// timeout toasts. Any other status is ignored.
			switch (updateStatus) {
			case 0:
				UmengUpdateAgent.showUpdateDialog(settingsActivity,
						updateInfo);
				break;
			case 1:
				settingsActivity.showShortToast("当前已经是最新版本");
				break;
			case 2:
				settingsActivity.showShortToast("没有wifi连接， 只在wifi下更新");
				break;
			case 3:
				settingsActivity.showShortToast("版本检查超时");
				break;
			default:
				break;
			}
		}
	}
}
