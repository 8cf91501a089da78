/*
 * Map-button handler for LocationPopup: dismisses the popup, then starts BaiduMapActivity from the
 * popup's context with the fromMsg extra set to false.
 */
package cn.syrobex.android.danai.widget;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.BaiduMapActivity;

class LocationPopupMapListener implements View.OnClickListener
{
    final LocationPopup popup;

    LocationPopupMapListener(LocationPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismissIfShowing();

        Intent intent = new Intent(popup.context, BaiduMapActivity.class);
        intent.putExtra("fromMsg", false);
        popup.context.startActivity(intent);
    }
}
