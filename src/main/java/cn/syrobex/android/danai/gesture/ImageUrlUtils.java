package cn.syrobex.android.danai.gesture;

import com.easemob.util.PathUtil;

/**
 * Local paths for chat images: the full image and its thumbnail ("th" + file name) both live in
 * the chat image directory, named after the last part of the url or path.
 */
public class ImageUrlUtils {

	/** 远程图片在本地的存储路径 */
	public static String getLocalPath(String remoteUrl) {
		return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + fileName(remoteUrl);
	}

	/** 缩略图的本地路径，也是缩略图的缓存键；url 为 null 时返回 null */
	public static String getThumbnailUrl(String url) {
		if (url == null) {
			return null;
		}
		return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/th" + fileName(url);
	}

	private static String fileName(String url) {
		return url.contains("/") ? url.substring(url.lastIndexOf("/") + 1) : url;
	}
}
