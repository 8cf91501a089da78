package cn.syrobex.android.danai;

import android.app.Application;
import android.content.Context;

import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.push.PushHelper;
import cn.syrobex.android.danai.util.AppInfo;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

import com.avos.avoscloud.AVOSCloud;
import com.umeng.message.PushAgent;

public class DanAiApplication extends Application {

	public static Context appContext;

	private ChatHelper chatHelper;

	private DesktopMessageWindow desktopMessageWindow;
	private DesktopRemindWindow desktopRemindWindow;

	@Override
	public void onCreate() {
		super.onCreate();

		// Set before the process check, so appContext is non-null in every process, not just the
		// main one.
		appContext = this;

		// Initialise only in the app's main process
		String processName = AppInfo.getProcessName(this);
		// A null process name also skips setup, so nothing below runs when the name cannot be
		// read.
		if (processName == null || !processName.equalsIgnoreCase("cn.syrobex.android.danai")) {
			return;
		}

		NotificationAlerts.initSounds(this);
		chatHelper = new ChatHelper(this);
		chatHelper.configure();

		AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY");

		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.enable();
		PushHelper.registerMessageHandler(this, pushAgent);

		desktopMessageWindow = new DesktopMessageWindow();
		desktopMessageWindow.init(this, R.layout.float_window, R.id.float_window_content);

		desktopRemindWindow = new DesktopRemindWindow();
		desktopRemindWindow.init(this, R.layout.float_window, R.id.float_window_content);

		// Alarm scheduling runs off the main thread, after the chat helper has been configured above.
		new Thread(new InitTask(this)).start();
	}
}
