/*
 * Single-method callback that ConfirmDialog's button listeners run on click.
 */
package cn.syrobex.android.danai.widget;

public interface ConfirmDialogCallback
{
    public void onConfirm();
}
