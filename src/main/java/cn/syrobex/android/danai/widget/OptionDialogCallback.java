/*
 * Single-method callback that OptionDialog's button listeners run on click.
 */
package cn.syrobex.android.danai.widget;

public interface OptionDialogCallback
{
    public void onConfirm();
}
