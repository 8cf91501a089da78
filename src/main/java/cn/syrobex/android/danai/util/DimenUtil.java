package cn.syrobex.android.danai.util;

import android.content.Context;

public class DimenUtil {

	/** dp 转为像素，四舍五入 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
