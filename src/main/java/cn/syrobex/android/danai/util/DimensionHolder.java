package cn.syrobex.android.danai.util;

import android.content.Context;

import cn.syrobex.android.danai.R;

/**
 * DimensionHolder：保存尺寸数据
 */
public class DimensionHolder {
	/** 程序上下文对象 */
	private Context context;
	
	/** 像素尺寸 */
	private static int touchDifference;
	
	/** 返回像素尺寸 */
	public static int getTouchDifference() {
		return touchDifference;
	}
	
	/** 构造函数  */
	public DimensionHolder(Context context) {
		this.context = context;
		loadTouchDifference();
	}
	
	/** 加载像素尺寸 */
	public void loadTouchDifference() {
		// touchDifference is static, so each new instance overwrites it, and getTouchDifference returns 0
		// until one has been built.
		touchDifference = context.getResources().getDimensionPixelSize(R.dimen.touch_difference);
	}
}
