package cn.syrobex.android.danai.gesture;

import android.os.Build;
import android.view.View;

class AnimationCompat {
	public static void post(View view, final Runnable r) {
		// postOnAnimation needs API 16; older devices wait 1000/60 = 16 ms, about one frame.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			PostOnAnimationHelper.postOnAnimation(view, r);
		} else {
			view.postDelayed(r, 1000/60); // 60 FPS
		}
	}

}
