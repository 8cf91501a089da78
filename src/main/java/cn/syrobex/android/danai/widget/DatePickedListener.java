/*
 * Callback for LunarDatePickerDialog's OK button, which passes a zero-based month.
 */
package cn.syrobex.android.danai.widget;

public interface DatePickedListener {
	
	public void onDatePicked(int year, int month, int day);

}
