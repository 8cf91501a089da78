/*
 * Callback for DateTimeDialog's OK button; month arrives one-based and hour runs 0 to 23.
 */
package cn.syrobex.android.danai.widget;

public interface DateTimePickedListener {
	
	public void onDateTimePicked(int year, int month, int day, int hour, int minute);

}
