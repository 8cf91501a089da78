package cn.syrobex.android.danai.notify;

//bind_notify 表中的一条绑定申请
public class BindNotifyItem
{
	public String	time;
	/**
	 * BindNotifyManager.STATUS_WAIT until the request is agreed, then STATUS_AGREED.
	 */
	public String	status;
	public String	account;
	public String	reason;
}
