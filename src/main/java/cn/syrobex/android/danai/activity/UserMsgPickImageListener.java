/*
 * Menu item callback on the profile screen that hands off to ImageHelper.pickImage with the
 * activity.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.widget.ItemCallback;

class UserMsgPickImageListener implements ItemCallback {
	
	final UserMsgActivity activity;
	
	UserMsgPickImageListener(UserMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick() {
		ImageHelper.pickImage(activity);
	}

}
