/*
 * Click handler for OptionDialog's second button; it too calls onConfirm on its callback and then
 * dismisses the dialog.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class OptionDialogSecondListener implements View.OnClickListener
{
    final OptionDialog dialog;
    private final OptionDialogCallback callback;

    OptionDialogSecondListener(OptionDialog dialog, OptionDialogCallback callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        callback.onConfirm();
        dialog.dismissDialog();
    }

}
