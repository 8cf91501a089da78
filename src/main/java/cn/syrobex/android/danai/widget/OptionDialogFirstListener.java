/*
 * Click handler for OptionDialog's first button: runs the callback, then dismisses, so a callback
 * that throws leaves the dialog open.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class OptionDialogFirstListener implements View.OnClickListener
{
    final OptionDialog dialog;
    private final OptionDialogCallback callback;

    OptionDialogFirstListener(OptionDialog dialog, OptionDialogCallback callback)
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
