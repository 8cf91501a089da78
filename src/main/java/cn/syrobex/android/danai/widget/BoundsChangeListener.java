package cn.syrobex.android.danai.widget;

/**
 * Edges arrive in Rect order: left, top, right, bottom.
 */
public interface BoundsChangeListener
{
    void onBoundsChanged(int left, int top, int right, int bottom);
}
