/*
 * Answers each broadcast it receives by starting a new thread that runs a DateTimeSetTask, so
 * onReceive returns at once.
 */
package cn.syrobex.android.danai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DateTimeSetReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		new Thread(new DateTimeSetTask(this)).start();
	}

}
