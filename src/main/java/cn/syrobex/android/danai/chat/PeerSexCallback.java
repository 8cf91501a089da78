/*
 * Receives the result of UserPrefs.fetchPeerSex. On success with at least one user, it saves that
 * user's isBoy flag as the peer's sex and, while MainActivity is running, has MeManager redraw the
 * genders. Errors and empty results are ignored.
 */
package cn.syrobex.android.danai.chat;

import cn.syrobex.android.danai.activity.MainActivity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * 对方性别加载的Callback
 */
class PeerSexCallback extends FindCallback<AVUser> {

    PeerSexCallback() {
    }

    @Override
    public void done(List<AVUser> list, AVException e) {
        if (e == null && !list.isEmpty()) {
            UserPrefs.saveYourSex(list.get(0).getBoolean("isBoy"));
            if (MainActivity.isRunning) {
                MeManager.refreshGenders();
            }
        }
    }
}
