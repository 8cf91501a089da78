package cn.syrobex.android.danai.notify;

//system_notify 表中的一条系统消息
public class SystemNotifyItem
{
	public int		id;
	public String	time;
	/**
	 * SystemNotifyManager.STATUS_UNREAD until the notice is opened, then STATUS_READ.
	 */
	public String	status;
	public String	content;
}
