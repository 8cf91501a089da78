/*
 * Screen for the three home page images, each with a change and a delete action. Change records
 * which image is being edited and starts picking. The pick result (request 0) is sent on to
 * cropping, and the crop result (request 2) reloads that preview and refreshes the home pages.
 * Delete removes the stored file, clears the image's flag and shows the built-in placeholder. Both
 * arrays are indexed 1 to 3 by image number.
 */
package cn.syrobex.android.danai.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.HomeManager;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 设置主页图片界面：三张主页图片（图像标识1,2,3）可分别更换或删除
 */
public class SetHomeImageActivity extends BaseActivity {
	/**
	 * Slot 0 is left empty so image n uses previews[n] directly.
	 */
	private final ImageView[] previews = new ImageView[4];
	/**
	 * Default drawable for each image number; the 0 at index 0 is never read.
	 */
	private final int[] placeholders = { 0, R.drawable.home_bg_1, R.drawable.home_bg_2, R.drawable.home_bg_3 };
	/** 正在更换的图片（1到3），选图和裁剪结果返回时仍需要它 */
	private int imageIndex;

	private void showPreview(int index, Drawable drawable) {
		// A null drawable means no custom image, so the placeholder for that index is shown; for
		// example, showPreview(2, null) shows home_bg_2.
		if (drawable != null)
			previews[index].setImageDrawable(drawable);
		else
			previews[index].setImageResource(placeholders[index]);
	}

	public void homeImageClick(View view) {
		switch (view.getId()) {
		case R.id.tv_home_change1:
			changeImage(1);
			break;
		case R.id.tv_home_change2:
			changeImage(2);
			break;
		case R.id.tv_home_change3:
			changeImage(3);
			break;
		case R.id.tv_home_delete1:
			deleteImage(1);
			break;
		case R.id.tv_home_delete2:
			deleteImage(2);
			break;
		case R.id.tv_home_delete3:
			deleteImage(3);
			break;
		}
	}

	private void changeImage(int index) {
		imageIndex = index;
		ImageHelper.pickImage(this);
	}

	private void deleteImage(int index) {
		// The file is deleted before the flag is cleared and the preview reset; refreshPages then
		// lets the home pages redraw without it.
		new File(ImageHelper.getImagePathByName(this, "homeimage" + index)).delete();
		ImageHelper.setHomeImageFlag(this, index, false);
		showPreview(index, null);
		HomeManager.refreshPages();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or crop returns here and changes nothing.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		// 选图结果
		case 0:
			if (data != null) {
				Uri originalUri = data.getData();
				// If no uri is returned, the flow stops here and cropping is not started.
				if (originalUri != null)
					ImageHelper.cropImage(this, imageIndex, originalUri);
			}
			break;
		// 裁剪结果，已保存为homeimageN.jpg
		case 2:
			// A null drawable from loadDrawableAndFlag falls back to the placeholder through
			// showPreview.
			showPreview(imageIndex, ImageHelper.loadDrawableAndFlag(this, imageIndex));
			HomeManager.refreshPages();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_image);
		previews[1] = (ImageView) findViewById(R.id.iv_home_image1);
		previews[2] = (ImageView) findViewById(R.id.iv_home_image2);
		previews[3] = (ImageView) findViewById(R.id.iv_home_image3);
		// Only images whose flag is set are loaded from storage; the others show their placeholder
		// without any file access.
		for (int i = 1; i <= 3; i++)
			showPreview(i, ImageHelper.isHomeImageSet(this, i) ? ImageHelper.loadImageDrawable(this, i) : null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
