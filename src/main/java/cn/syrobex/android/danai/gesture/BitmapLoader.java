package cn.syrobex.android.danai.gesture;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide in-memory bitmap cache keyed by file path, using an eighth of the heap. A miss
 * returns null and the caller decodes or downloads the image itself.
 */
public class BitmapLoader {

	private static BitmapLoader instance;

	private final LruCache<String, Bitmap> cache;

	private BitmapLoader() {
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}
		};
	}

	public static synchronized BitmapLoader getInstance() {
		if (instance == null) {
			instance = new BitmapLoader();
		}
		return instance;
	}

	public Bitmap getBitmap(String path) {
		return path == null ? null : cache.get(path);
	}

	public void put(String path, Bitmap bitmap) {
		if (path != null && bitmap != null) {
			cache.put(path, bitmap);
		}
	}
}
