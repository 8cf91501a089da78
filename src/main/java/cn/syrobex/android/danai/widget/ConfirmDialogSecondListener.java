/*
 * Click handler for ConfirmDialog's second button; like the first, it calls onConfirm on its
 * callback and then dismisses the dialog.
 */
package cn.syrobex.android.danai.widget;

import android.view.View;

class ConfirmDialogSecondListener implements View.OnClickListener
{
    final ConfirmDialog dialog;
    private final ConfirmDialogCallback callback;
    
    ConfirmDialogSecondListener(ConfirmDialog dialog, ConfirmDialogCallback callback)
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
