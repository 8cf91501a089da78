/*
 * Plain holder for one remind_me row, filled by RemindDao.getRemindMe.
 */
package cn.syrobex.android.danai.model;

//remind_me 表中的一条提醒
public class RemindMeItem
{
	public String	setTime;
	public String	setPerson;
	public int		msgId;
	public boolean	cancelled;
	public String	content;
	public String	remindTime;
}
