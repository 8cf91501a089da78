package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;

/**
 * The first layout goes to the superclass. The second gets n set to 0 when the animation ends.
 */
class RefreshEndAnimation extends RefreshAnimationListener
{
    final SwipeRefreshLayout refresher;

    RefreshEndAnimation(SwipeRefreshLayout outRefresher, SwipeRefreshLayout thisRefresher)
    {
        super(outRefresher);
        this.refresher = thisRefresher;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        refresher.n = 0;
    }
}
