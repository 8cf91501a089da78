/*
 * Stores the user's and the peer's profile values in private SharedPreferences files grouped by
 * kind (username, email, password, sex), keeps the two avatar drawables in static fields, and
 * starts background queries for the peer's profile, the peer's sex and avatars. A load of an
 * unsaved text value returns an empty string, and an unsaved sex reads as true. appContext is
 * copied from DanAiApplication when this class is initialized, so that field must already be set
 * the first time UserPrefs is used.
 */
package cn.syrobex.android.danai.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.Drawable;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.util.ImageHelper;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;

/**
 * 用户配置管理组件
 * 数据存储用SharedPreferences
 * 头像存储用文件
 */
public class UserPrefs {

	//全局Context的引用
    private static Context appContext = DanAiApplication.appContext;

    //头像资源
    static Drawable myAvatar, yourAvatar;

    public static Drawable getMyAvatar() {
        return myAvatar;
    }

    public static Drawable getYourAvatar() {
        return yourAvatar;
    }

    /**
     * The peer's email shares the email file with my_email under a separate key.
     */
    public static void saveYourEmail(String email) {
        SharedPreferences preferences = appContext.getSharedPreferences("email", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("your_email", email);
        // commit writes before returning; its success flag is not checked here or in the other
        // save methods.
        editor.commit();
    }

    public static void savePeerName(String name) {
        SharedPreferences preferences = appContext.getSharedPreferences("username", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("toName", name);
        editor.commit();
    }

    /**
     * Read by ChatPanel, ChatHistoryCleaner and both fetch methods to pick the conversation or the
     * user to query.
     */
    public static String loadPeerName() {
        SharedPreferences preferences = appContext.getSharedPreferences("username", Context.MODE_PRIVATE);
        return preferences.getString("toName", "");
    }

    // 保存的是聊天服务器的密码（用户资料中的hx_password），不是账号密码
    public static void saveMyPassword(String password) {
        SharedPreferences preferences = appContext.getSharedPreferences("password", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("myword", password);        //“myword”，秘密哟
        editor.commit();
    }
    public static void saveMyEmail(String email){
        SharedPreferences preferences = appContext.getSharedPreferences("email", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("my_email", email);
        editor.commit();
    }
    /**
     * Reads both avatar files through ImageHelper and falls back to pic_head for whichever comes
     * back null, so both fields are set afterwards.
     */
    public static void loadAvatars(Context context) {
        //加载（或重新加载）本地头像
        myAvatar = ImageHelper.loadImageDrawable(context, 4);
        yourAvatar = ImageHelper.loadImageDrawable(context, 5);
        if (myAvatar == null) {
            myAvatar = context.getResources().getDrawable(R.drawable.pic_head);
        }
        if (yourAvatar == null) {
            yourAvatar = context.getResources().getDrawable(R.drawable.pic_head);
        }
    }

    /**
     * Starts a background fetch of the user's my_avatar file; AvatarDownloadCallback then writes
     * the bytes to path. Any exception while starting the fetch is dropped, so no callback runs
     * and the local avatar stays as it was.
     */
    public static void downloadAvatar(Context context, AVUser user, String path) {
        try {
            AVFile image = user.getAVFile("my_avatar");
            image.getDataInBackground(new AvatarDownloadCallback(path, context));
        } catch (Exception e) {
            //下载并保存头像时出现异常，暂不理会（尽量继续）
        }
    }

    public static void saveMyName(String name) {
        SharedPreferences preferences = appContext.getSharedPreferences("username", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("myName", name);
        editor.commit();
    }

    public static String loadMyName() {
        SharedPreferences sp = appContext.getSharedPreferences("username", Context.MODE_PRIVATE);
        return sp.getString("myName", "");
    }

    public static String loadYourEmail() {
        SharedPreferences preferences = appContext.getSharedPreferences("email", Context.MODE_PRIVATE);
        return preferences.getString("your_email", "");
    }

    /**
     * Matches _User records by the stored peer name and passes the result, with the given context,
     * to PeerProfileCallback.
     */
    public static void fetchPeerProfile(Context context) {
        AVQuery<AVUser> query = new AVQuery<>("_User");
        query.whereEqualTo("username", UserPrefs.loadPeerName());
        query.findInBackground(new PeerProfileCallback(context));
    }

    public static void saveMySex(boolean sex){
        SharedPreferences preferences=appContext.getSharedPreferences("sex",Context.MODE_PRIVATE);
        Editor editor=preferences.edit();
        editor.putBoolean("my_sex",sex);
        editor.commit();
    }

    public static String loadMyEmail(){
        SharedPreferences preferences=appContext.getSharedPreferences("email",Context.MODE_PRIVATE);
        return preferences.getString("my_email", "");
    };

    public static String loadMyPassword() {
        SharedPreferences preferences = appContext.getSharedPreferences("password", Context.MODE_PRIVATE);
        return preferences.getString("myword", "");
    }

    /**
     * A missing key counts as true: true maps to 男 and false to 女, matching the isBoy flag that
     * PeerSexCallback stores for the peer.
     */
    public static String loadMySex(){
        SharedPreferences preferences=appContext.getSharedPreferences("sex",Context.MODE_PRIVATE);
        String sex="";
        boolean result=preferences.getBoolean("my_sex",true);
        if(result) {
            sex="男";
        }
        else{
            sex="女";
        }
        return sex;
    };

    /**
     * Same mapping and same true default as loadMySex, read from the your_sex key.
     */
    public static String loadYourSex(){
        SharedPreferences preferences=appContext.getSharedPreferences("sex",Context.MODE_PRIVATE);
        String sex="";
        boolean result=preferences.getBoolean("your_sex",true);
        if(result) {
            sex="男";
        }
        else{
            sex="女";
        }
        return sex;
    };

    public static void saveYourSex(boolean sex){
        SharedPreferences preferences=appContext.getSharedPreferences("sex",Context.MODE_PRIVATE);
        Editor editor=preferences.edit();
        editor.putBoolean("your_sex",sex);
        editor.commit();
    }

    /**
     * Same query as fetchPeerProfile, but the result goes to PeerSexCallback, which stores only
     * the isBoy flag.
     */
    public static void fetchPeerSex(){
        AVQuery<AVUser> query = new AVQuery<>("_User");
        query.whereEqualTo("username", UserPrefs.loadPeerName());
        query.findInBackground(new PeerSexCallback());
    }
};
