/*
 * Writes downloaded avatar bytes to the file path given at construction, then reloads one
 * in-memory avatar in UserPrefs, choosing myAvatar when the path equals
 * ImageHelper.getMyAvatarPath and yourAvatar otherwise. When MainActivity.isRunning is set, it
 * also reloads both avatars and has MeManager and ChatPanel redraw avatars, genders and messages.
 * Any exception while writing or loading is logged and swallowed, so a failed save leaves the
 * earlier drawables in place.
 */
package cn.syrobex.android.danai.chat;

import android.content.Context;
import android.util.Log;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.util.ImageHelper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.GetDataCallback;

import java.io.FileOutputStream;

/**
 * 头像下载的Callback
 */
class AvatarDownloadCallback extends GetDataCallback {

    private final String filePath;
    private final Context context;

    AvatarDownloadCallback(String path, Context context) {
        this.filePath = path;
        this.context = context;
    }

    @Override
    public void done(byte[] bytes, AVException e) {
        try {
            // A non-null AVException means the fetch failed; nothing is written and no view is
            // refreshed.
            if (e == null) {
                FileOutputStream outputStream = new FileOutputStream(filePath);
                outputStream.write(bytes);
                outputStream.close();
                /* 保存完成后，将指定的头像读入Drawable */
                if (filePath.equals(ImageHelper.getMyAvatarPath(context))) {
                    UserPrefs.myAvatar = ImageHelper.loadImageDrawable(context, 4);
                } else {
                    UserPrefs.yourAvatar = ImageHelper.loadImageDrawable(context, 5);
                }
                // 主界面已启动时刷新页面
                if (MainActivity.isRunning) {
                    UserPrefs.loadAvatars(context);
                    MeManager.refreshAvatars();
                    MeManager.refreshGenders();
                    ChatPanel.refreshMessages(); //刷新聊天界面
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("SyrobexLog", "头像设置出错：" + ex.toString());
        }
    }
}
