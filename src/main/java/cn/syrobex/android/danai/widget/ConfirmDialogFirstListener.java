/*
 * Click handler for ConfirmDialog's first button: runs the callback, then dismisses, so a callback
 * that throws leaves the dialog open.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class ConfirmDialogFirstListener implements View.OnClickListener
{
    final ConfirmDialog dialog;
    private final ConfirmDialogCallback callback;

    ConfirmDialogFirstListener(ConfirmDialog dialog, ConfirmDialogCallback callback)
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
