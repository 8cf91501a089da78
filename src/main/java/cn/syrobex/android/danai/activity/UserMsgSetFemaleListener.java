/*
 * Menu item callback that saves the female gender only when the stored sex is not already 女, so
 * choosing it again starts no save.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.widget.ItemCallback;

class UserMsgSetFemaleListener implements ItemCallback {
	
	final UserMsgActivity activity;
	
	UserMsgSetFemaleListener(UserMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick() {
		if (!UserPrefs.loadMySex().equals("女")) {
			activity.saveGender(false);
		}
	}

}
