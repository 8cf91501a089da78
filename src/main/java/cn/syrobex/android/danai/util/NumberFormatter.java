/*
 * Left-pads numbers below 10 with one zero: 7 becomes "07", 12 stays "12".
 */
package cn.syrobex.android.danai.util;

/**
 * NumberFormatter：数字格式化工具类
 */
public class NumberFormatter {
	/** 将数字填充为两位数 */
	public static String padTwoDigits(int number) {
		return number < 10 ? ("0" + number) : ("" + number);
	}
}
