/*
 * Request-button handler for LocationPopup: after dismissing the popup, it refuses when no peer
 * name is stored and otherwise sends at most one location request per two minutes.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.util.ToastHelper;

class LocationPopupRequestListener implements View.OnClickListener
{
    final LocationPopup popup;

    LocationPopupRequestListener(LocationPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismissIfShowing();

        // loadPeerName must not return null here.
        if (UserPrefs.loadPeerName().equals(""))
        {
            ToastHelper.showShortToast(popup.context, "您还没有绑定好友，还不能查看哦~");
        } else
        {
            long currentTime = System.currentTimeMillis();
            long subtraction = currentTime - popup.lastRequestTime;

            // Only a sent request moves lastRequestTime: a click 90 s after one is refused and
            // leaves the time alone, while one at 121 s goes through.
            if (subtraction > 2 * 60 * 1000)
            {
                popup.lastRequestTime = currentTime;
                ToastHelper.showShortToast(popup.context, "正在获取对方位置消息");
                MessageSender.requestLocation();
            } else
            {
                ToastHelper.showShortToast(popup.context, "已发送了位置请求消息，请稍后再试");
            }
        }
    }
}
