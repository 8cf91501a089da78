/*
 * Callback interface with a single no-argument method, onRefresh.
 */
package cn.syrobex.android.danai.widget;

public interface RefreshCallback
{
    public void onRefresh();
}
