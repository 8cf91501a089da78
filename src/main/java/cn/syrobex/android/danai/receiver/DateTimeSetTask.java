/*
 * Runnable that DateTimeSetReceiver starts on its own thread: run asks RemindScheduler to
 * reschedule all, then MemorialManager to reset its alarm, in that order.
 */
package cn.syrobex.android.danai.receiver;

import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.reminder.RemindScheduler;

class DateTimeSetTask implements Runnable
{
	final DateTimeSetReceiver receiver;

	DateTimeSetTask(DateTimeSetReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void run()
	{
		RemindScheduler.rescheduleAll();
		MemorialManager.resetAlarm();
	}
}
