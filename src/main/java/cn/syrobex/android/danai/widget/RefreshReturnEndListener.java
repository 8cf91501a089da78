package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;

/**
 * The first layout goes to the superclass. The second gets pullOffset set to 0 when the
 * animation ends.
 */
class RefreshReturnEndListener extends RefreshAnimationListener
{
    final SwipeRefreshLayout refresher;

    RefreshReturnEndListener(SwipeRefreshLayout outRefresher, SwipeRefreshLayout thisRefresher)
    {
        super(outRefresher);
        this.refresher = thisRefresher;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        refresher.pullOffset = 0;
    }
}
