/*
 * Key listener for MoreMenuPopup's views: releasing the menu key while the popup shows dismisses
 * it and consumes the event, and any other key returns false and passes on.
 */
package cn.syrobex.android.danai.widget;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener
{
    final MoreMenuPopup popup;
    
    PopupKeyListener(MoreMenuPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        boolean result = false;
        if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getAction() == KeyEvent.ACTION_UP) && popup.isShowing())
        {
            popup.dismiss();
            result = true;
        }
        return result;
    }
}
