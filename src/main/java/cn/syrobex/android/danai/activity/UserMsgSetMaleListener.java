/*
 * Menu item callback that saves the male gender only when the stored sex is not already 男, so
 * choosing it again starts no save.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.widget.ItemCallback;

class UserMsgSetMaleListener implements ItemCallback {
	
	final UserMsgActivity activity;
	
	UserMsgSetMaleListener(UserMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick() {
		if (!UserPrefs.loadMySex().equals("男")) {
			activity.saveGender(true);
		}
	}

}
