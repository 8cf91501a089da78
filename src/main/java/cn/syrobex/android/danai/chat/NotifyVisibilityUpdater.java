/*
 * Shows the Me badge and the tab-bar unread overlay when either the bind or the system
 * notification manager reports pending items, and hides both otherwise. Exceptions are swallowed,
 * so a call made before the views are bound does not throw.
 */
package cn.syrobex.android.danai.chat;

import cn.syrobex.android.danai.notify.sync.BindNotifyManager;
import cn.syrobex.android.danai.notify.sync.SystemNotifyManager;

/**
 * 通知可见性设置器
 */
public class NotifyVisibilityUpdater {

    public static void updateNotifyVisibility() {
        try {
            if ( !BindNotifyManager.hasNoPendingBind()
                    || !SystemNotifyManager.hasNoPendingSystem() ) {
                MeManager.setBadgeVisible(true);
                PageFader.setOverlayVisible(true);
            } else {
                MeManager.setBadgeVisible(false);
                PageFader.setOverlayVisible(false);
            }
        } catch (Exception e) {
            //视图尚未初始化时忽略异常
        }
    }
    
}
