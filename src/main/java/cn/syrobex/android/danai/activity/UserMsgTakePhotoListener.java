/*
 * Menu item callback on the profile screen that hands off to ImageHelper.openCamera with the
 * activity.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.widget.ItemCallback;

class UserMsgTakePhotoListener implements ItemCallback {
	
	final UserMsgActivity activity;
	
	UserMsgTakePhotoListener(UserMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick() {
		ImageHelper.openCamera(activity);
	}

}
