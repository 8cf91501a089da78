/*
 * Plain holder for one remind_you row, filled by RemindDao.getRemindYou.
 */
package cn.syrobex.android.danai.model;

//remind_you 表中的一条提醒
public class RemindYouItem
{
	public String	setTime;
	public String	content;
	public String	remindTime;
}
