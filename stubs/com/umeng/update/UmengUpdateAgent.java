// Stand-in for the Umeng update SDK's UmengUpdateAgent, written for this project: the update
// dialog (the checks are in c_2, the name the app calls them by).
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UmengUpdateAgent {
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
