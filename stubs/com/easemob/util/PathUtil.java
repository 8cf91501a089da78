// Stand-in for the Easemob chat SDK, written for this project: where chat images and voice files live.
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
	private static final PathUtil instance = new PathUtil();
	private File base;

	public static PathUtil getInstance() {
		return instance;
	}

	/** Called by EMChat.init: the app's external files dir (internal when there is none). */
	public void initDirs(Context context) {
		File external = context.getExternalFilesDir(null);
		base = new File(external != null ? external : context.getFilesDir(), "easemob");
	}

	public File getImagePath() {
		return dir("image");
	}

	public File getVoicePath() {
		return dir("voice");
	}

	private File dir(String name) {
		if (base == null) {
			throw new IllegalStateException("EMChat.init(Context) has not been called");
		}
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}
}
