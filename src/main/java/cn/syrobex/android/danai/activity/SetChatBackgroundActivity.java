/*
 * Sets the chat background of MainActivity to one of three preset colours or to a picked and
 * cropped image, and saves the choice as "gray", "pink", "blue" or "image" through ImageHelper. A
 * preset click updates the check marks, saves the type and repaints MainActivity.currentActivity's
 * window at once, so that static reference must be set while this screen is in use. Choosing an
 * image follows pickImage, onActivityResult with request 0, cropImage, then request 2 and
 * applyBackground, which clears all three marks. onCreate stores this instance in the static
 * currentActivity.
 */
package cn.syrobex.android.danai.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 设置聊天背景界面
 */
public class SetChatBackgroundActivity extends BaseActivity {
	/**
	 * Points at the latest instance, set in onCreate and never cleared here.
	 */
	public static Activity currentActivity;

	private ImageView grayCheck;
	private ImageView pinkCheck;
	private ImageView blueCheck;

	public void backgroundClick(View view) {
		// Ids other than the three preset rows fall through the switch and change nothing.
		switch (view.getId()) {
		// 灰色
		case R.id.set_bg_default_layout: {
			grayCheck.setVisibility(View.VISIBLE);
			pinkCheck.setVisibility(View.GONE);
			blueCheck.setVisibility(View.GONE);
			// The saved string must match one that onCreate compares against, or no mark is shown
			// on the next visit.
			ImageHelper.setBackgroundType(this, "gray");
			MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(
					R.color.chat_bg);
			break;
		}
		// 粉色
		case R.id.set_bg_pink_layout: {
			grayCheck.setVisibility(View.GONE);
			pinkCheck.setVisibility(View.VISIBLE);
			blueCheck.setVisibility(View.GONE);
			ImageHelper.setBackgroundType(this, "pink");
			MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(
					R.color.chat_bg_pink);
			break;
		}
		// 蓝色
		case R.id.set_bg_blue_layout: {
			grayCheck.setVisibility(View.GONE);
			pinkCheck.setVisibility(View.GONE);
			blueCheck.setVisibility(View.VISIBLE);
			ImageHelper.setBackgroundType(this, "blue");
			MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(
					R.color.chat_bg_blue);
			break;
		}
		}
	}

	// 选择图片
	public void selectClick(View view) {
		ImageHelper.pickImage(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored at both stages, so backing out of the picker or the
		// cropper changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 选图结果
			case 0:
				// Without data or a URI the flow stops here and no crop starts.
				if (data != null) {
					Uri originalUri = data.getData();
					if (originalUri != null) {
						ImageHelper.cropImage(this, 0, originalUri);
					}
				}
				break;
			// 截取结果
			case 2:
				// The image background is applied first; then all marks are hidden, because no
				// preset applies any more.
				ImageHelper.applyBackground(this);
				grayCheck.setVisibility(View.GONE);
				pinkCheck.setVisibility(View.GONE);
				blueCheck.setVisibility(View.GONE);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_bg);
		// Set before the views are bound, so the static reference exists for the rest of setup.
		currentActivity = this;
		grayCheck = (ImageView) findViewById(R.id.iv_bg_gray_sel);
		pinkCheck = (ImageView) findViewById(R.id.iv_bg_pink_sel);
		blueCheck = (ImageView) findViewById(R.id.iv_bg_blue_sel);

		// 设置前面的勾选图标
		String bgType = ImageHelper.getBackgroundType(this);
		// A saved type that matches none of these leaves the marks as the layout defines them.
		if (bgType.equals("image")) {
			grayCheck.setVisibility(View.GONE);
			pinkCheck.setVisibility(View.GONE);
			blueCheck.setVisibility(View.GONE);
		} else if (bgType.equals("gray")) {
			grayCheck.setVisibility(View.VISIBLE);
			pinkCheck.setVisibility(View.GONE);
			blueCheck.setVisibility(View.GONE);
		} else if (bgType.equals("pink")) {
			grayCheck.setVisibility(View.GONE);
			pinkCheck.setVisibility(View.VISIBLE);
			blueCheck.setVisibility(View.GONE);
		} else if (bgType.equals("blue")) {
			grayCheck.setVisibility(View.GONE);
			pinkCheck.setVisibility(View.GONE);
			blueCheck.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
