package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;

/**
 * The first layout goes to the superclass. The second gets currentPercent set to 0 when the
 * animation ends.
 */
class RefreshShrinkEndListener extends RefreshAnimationListener
{
    final SwipeRefreshLayout refresher;

    RefreshShrinkEndListener(SwipeRefreshLayout outRefresher, SwipeRefreshLayout thisRefresher)
    {
        super(outRefresher);
        this.refresher = thisRefresher;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        refresher.currentPercent = 0;
    }
}
