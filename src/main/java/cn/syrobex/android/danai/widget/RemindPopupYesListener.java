/*
 * Yes-button handler for RemindPopup: it closes the popup first, then starts RemindActivity from
 * the popup's context with the remindMe extra set to true.
 */
package cn.syrobex.android.danai.widget;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.RemindActivity;

class RemindPopupYesListener implements View.OnClickListener
{
    final RemindPopup popup;

    RemindPopupYesListener(RemindPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismissIfShowing();

        Intent intent = new Intent(popup.context, RemindActivity.class);
        intent.putExtra("remindMe", true);
        popup.context.startActivity(intent);
    }
}
