/*
 * No-button handler for SecretPopup: it closes the popup first, then starts SecretActivity from
 * the popup's context with the isReceive extra set to false.
 */
package cn.syrobex.android.danai.widget;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.SecretActivity;

class SecretPopupNoListener implements View.OnClickListener
{
    final SecretPopup popup;

    SecretPopupNoListener(SecretPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismissIfShowing();

        Intent intent = new Intent(popup.context, SecretActivity.class);
        intent.putExtra("isReceive", false);
        popup.context.startActivity(intent);
    }
}
