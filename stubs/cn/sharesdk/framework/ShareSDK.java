// Stand-in for ShareSDK's framework entry, written for this project: sharing goes through
// Android's own share chooser (see OnekeyShare), so there are no platforms to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private static Context context;

	public static void initSDK(Context appContext) {
		context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
	}

	public static boolean isInitialized() {
		return context != null;
	}
}
