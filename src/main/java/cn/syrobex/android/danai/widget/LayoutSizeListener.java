package cn.syrobex.android.danai.widget;

/**
 * Sizes arrive as View.onSizeChanged gives them: new width and height, then old ones.
 */
public interface LayoutSizeListener
{
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
