/*
 * Full-screen avatar viewer that shows a UserPrefs avatar drawable in a PhotoView. The "isMe"
 * extra is read once in onCreate. When the extra is missing it defaults to false, so the other
 * person's avatar is shown.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.widget.PhotoView;

/**
 * 查看头像大图界面：extra "isMe" 选择我的或对方的头像
 */
public class ShowAvatarImageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_avatar_image);
		PhotoView photoView = (PhotoView) findViewById(R.id.pv_show_avatar);
		boolean isMe = getIntent().getBooleanExtra("isMe", false);
		photoView.setImageDrawable(isMe ? UserPrefs.getMyAvatar() : UserPrefs.getYourAvatar());
	}
}
