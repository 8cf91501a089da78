/*
 * Routes an alarm broadcast by its "content" extra. One fixed message string is shown in the
 * desktop window as a "secret" entry. The value "memorial" raises today's memorial notice and then
 * re-arms its alarm. Any other text is shown with a fixed prefix as a "remind" entry.
 */
package cn.syrobex.android.danai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

public class AlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String title = (String) intent.getCharSequenceExtra("content");
		if (title.equals("\u5c0f\u79d8\u5bc6\uff1a\u4f60\u6709\u4e00\u6761\u5c0f\u79d8\u5bc6\u53ef\u4ee5\u67e5\u770b\u55bd"))
		{
			DesktopRemindWindow.setMessage(title);
			DesktopRemindWindow.show("secret");
		} else if (title.equals("memorial"))
		{
			MemorialManager.notifyToday();
			MemorialManager.resetAlarm();
		} else
		{
			title = "\u63d0\u9192\uff1a" + title;
			DesktopRemindWindow.setMessage(title);
			DesktopRemindWindow.show("remind");
		}
	}
}
