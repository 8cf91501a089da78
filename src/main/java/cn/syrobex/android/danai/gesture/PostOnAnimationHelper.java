package cn.syrobex.android.danai.gesture;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Only reached when SDK_INT is at least 16, so the newer call is allowed here.
 */
@SuppressLint("NewApi")
class PostOnAnimationHelper {
	public static void postOnAnimation(View view, final Runnable r) {
		view.postOnAnimation(r);
	}

}
