// Stand-in for the Umeng update SDK's UmengUpdateAgent, written for this project. There is no
// update server: the latest version is read from the SharedPreferences file "umeng_update" (key
// "latest_version", with optional "update_log" and "path"); nothing in the app writes it, so with
// no setting the check reports "no update". An update found is offered in the update dialog.
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	public static final String SETTINGS = "umeng_update";
	private static boolean onlyWifi = true;
	private static boolean autoPopup = true;
	private static UmengUpdateListener listener;

	/** Update only on wifi. */
	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
		onlyWifi = updateOnlyWifi;
	}

	/** Show the update dialog by itself when an update is found. */
	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	/** The listener told of each check's result. */
	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Checks, on wifi only when so set. */
	public static void update(Context context) {
		check(context, onlyWifi);
	}

	/** Checks whatever the network. */
	public static void forceUpdate(Context context) {
		check(context, false);
	}

	@SuppressWarnings("deprecation")
	private static void check(final Context context, boolean wifiOnly) {
		int status;
		UpdateResponse response = null;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		if (wifiOnly && (network == null || !network.isConnected() || network.getType() != ConnectivityManager.TYPE_WIFI)) {
			status = 2;
		} else {
			SharedPreferences settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
			String latest = settings.getString("latest_version", null);
			if (latest != null && newer(latest, versionName(context))) {
				status = 0;
				response = new UpdateResponse(latest, settings.getString("update_log", ""), settings.getString("path", null));
			} else {
				status = 1;
			}
		}
		final int result = status;
		final UpdateResponse resultResponse = response;
		final UmengUpdateListener l = listener;
		final boolean popup = autoPopup;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (l != null)
				l.onUpdateReturned(result, resultResponse);
			if (popup && result == 0)
				showUpdateDialog(context, resultResponse);
		});
	}

	private static String versionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** Compares the numbers in the two versions, part by part ("1.10" is newer than "1.9"). */
	static boolean newer(String latest, String current) {
		String[] a = latest.split("\\D+"), b = String.valueOf(current).split("\\D+");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
			long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
			if (x != y)
				return x > y;
		}
		return false;
	}

	/** "立即更新" opens the response's path when the setting gave one. */
	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog)
				.setNegativeButton("以后再说", null);
		if (response.path != null) {
			builder.setPositiveButton("立即更新", (dialog, which) -> {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.path));
				if (!(context instanceof Activity))
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			});
		}
		builder.show();
	}
}
