/*
 * Rebuilds the reminder alarms and then the memorial-day alarms. LoginHandler runs it on its own
 * thread after a successful login, so this work stays off the UI thread.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.reminder.RemindScheduler;

class AlarmRescheduleTask implements Runnable {
	final LoginHandler handler;

	AlarmRescheduleTask(LoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// 更新提醒任务
		RemindScheduler.rescheduleAll();
		MemorialManager.scheduleAlarms();
	}
}
