package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;

/**
 * The first layout goes to the superclass. The second gets l set to 0 when the animation ends.
 */
class RefreshScaleEndAnimation extends RefreshAnimationListener
{
    final SwipeRefreshLayout refresher;

    RefreshScaleEndAnimation(SwipeRefreshLayout outRefresher, SwipeRefreshLayout thisRefresher)
    {
        super(outRefresher);
        this.refresher = thisRefresher;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        refresher.l = 0;
    }
}
