package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;

/**
 * An AnimationListener of a SwipeRefreshLayout that does nothing; subclasses override what they
 * need.
 */
class RefreshAnimationListener implements Animation.AnimationListener
{
    final SwipeRefreshLayout owner;

    RefreshAnimationListener(SwipeRefreshLayout owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
