// Stand-in for the Baidu map SDK's SDKInitializer, written for this project (no map renderer:
// see MapView).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	private static Context context;

	/** Must run before a MapView is made or an icon is loaded, as with the real SDK. */
	public static void initialize(Context appContext) {
		context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
	}

	/** The context given to initialize(); throws when initialize() has not run. */
	public static Context getContext() {
		if (context == null)
			throw new IllegalStateException("SDKInitializer.initialize() must be called first");
		return context;
	}
}
