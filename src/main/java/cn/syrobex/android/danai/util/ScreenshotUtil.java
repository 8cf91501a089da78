/*
 * Renders the given activity's whole window into a bitmap and writes it to the file as JPEG at
 * quality 90. It returns whether the write succeeded, and frees the bitmap in every case.
 */
package cn.syrobex.android.danai.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the picture that is shared: the activity's current screen.
 */
public class ScreenshotUtil {

	/** 把当前界面截图存为 JPEG 写入 file（先建好上级目录），成功返回 true */
	public static boolean saveScreenshot(Context context, File file) {
		// The context must be an Activity, or this cast throws.
		View screen = ((Activity) context).getWindow().getDecorView().getRootView();
		// A size of at least 1 pixel keeps createBitmap from failing on a view that has not been
		// laid out yet.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
