package cn.syrobex.android.danai.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;

/**
 * Process name, version name and the label of the app in front.
 */
public class AppInfo {

	/** 当前进程名：正在运行的进程里 pid 与本进程相同的那个；列表为空时取应用的进程名 */
	public static String getProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null || processes.isEmpty()) {
			return context.getApplicationInfo().processName;
		}
		int pid = Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.pid == pid) {
				return info.processName;
			}
		}
		return null;
	}

	/** 版本名，取不到时为空串 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 前台应用的名称（本应用在前台时为“弹爱”）。先看最上面的任务，没有时看前台进程；
	 * 都找不到时为空串，从不返回 null。
	 */
	@SuppressWarnings("deprecation")
	public static String getForegroundAppName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = null;
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
			packageName = tasks.get(0).topActivity.getPackageName();
		} else {
			List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			if (processes != null) {
				for (ActivityManager.RunningAppProcessInfo info : processes) {
					if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						packageName = (info.pkgList != null && info.pkgList.length > 0) ? info.pkgList[0] : info.processName;
						break;
					}
				}
			}
		}
		if (packageName == null) {
			return "";
		}
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
