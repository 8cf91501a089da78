// Stand-in for the AVOS Cloud SDK (com.avos.avoscloud), written for this project: an in-process
// cloud whose users and files live in the data dir of the application given to initialize().
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AVOSCloud {
	private static Context context;

	/** The keys are accepted as given (the in-process cloud needs none); in-memory state starts afresh. */
	public static void initialize(Context ctx, String applicationId, String clientKey) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		AVUser.current = null;
	}

	static Context context() {
		if (context == null)
			throw new IllegalStateException("AVOSCloud.initialize() has not been called");
		return context;
	}

	/** One SharedPreferences file per class: objectId -> JSON record. */
	static SharedPreferences table(String className) {
		return context().getSharedPreferences("avoscloud_" + className, Context.MODE_PRIVATE);
	}

	static File fileDir() {
		File dir = new File(context().getFilesDir(), "avoscloud_files");
		dir.mkdirs();
		return dir;
	}

	/** Callbacks always run on the main thread, after the call that started them has returned. */
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	static byte[] read(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	static void write(File file, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
