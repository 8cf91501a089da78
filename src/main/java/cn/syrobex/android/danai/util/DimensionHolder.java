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
	private static int pixelSize;
	
	/** 返回像素尺寸 */
	public static int getPixelSize() {
		return pixelSize;
	}
	
	/** 构造函数  */
	public DimensionHolder(Context context) {
		this.context = context;
		loadPixelSize();
	}
	
	/** 加载像素尺寸 */
	public void loadPixelSize() {
		// pixelSize is static, so each new instance overwrites it, and getPixelSize returns 0
		// until one has been built.
		pixelSize = context.getResources().getDimensionPixelSize(R.dimen.touch_difference);
	}
}
