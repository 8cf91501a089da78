package cn.syrobex.android.danai;

import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.reminder.RemindScheduler;

/**
 * Started on a new thread by the application's onCreate; re-registers reminder and memorial
 * alarms.
 */
class InitTask implements Runnable {
	
	final DanAiApplication application;

	InitTask(DanAiApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		RemindScheduler.rescheduleAll();
		MemorialManager.scheduleAlarms();
	}
}
