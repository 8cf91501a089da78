/*
 * No-button handler for RemindPopup: it closes the popup first, then starts RemindActivity from
 * the popup's context with the remindMe extra set to false.
 */
package cn.syrobex.android.danai.widget;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.RemindActivity;

class RemindPopupNoListener implements View.OnClickListener
{
    final RemindPopup popup;

    RemindPopupNoListener(RemindPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismissIfShowing();

        Intent intent = new Intent(popup.context, RemindActivity.class);
        intent.putExtra("remindMe", false);
        popup.context.startActivity(intent);
    }
}
