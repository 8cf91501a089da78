/*
 * Runnable that, when run, cancels reminder alarms through RemindScheduler and then memorial-day
 * alarms through MemorialManager, in that order.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.reminder.RemindScheduler;

class AlarmCancelTask implements Runnable {
	final SetActivity settingsActivity;

	AlarmCancelTask(SetActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void run() {
		RemindScheduler.cancelAll();
		MemorialManager.cancelAlarms();
	}
}
