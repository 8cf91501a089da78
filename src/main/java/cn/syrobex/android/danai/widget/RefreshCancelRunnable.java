package cn.syrobex.android.danai.widget;

class RefreshCancelRunnable implements Runnable
{
    final SwipeRefreshLayout refresher;

    RefreshCancelRunnable(SwipeRefreshLayout refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public void run()
    {
        // returningToStart is set before either step below.
        refresher.returningToStart = true;
        
        // shrink the progress circle before moving the target back
        if (refresher.ringsBar != null)
        {
            // reset is needed so a finished Animation can run again. shrinkFromPercent takes
            // currentPercent's value before the animation starts.
            refresher.shrinkFromPercent = refresher.currentPercent;
            refresher.shrinkAnimation.setDuration(refresher.animationDuration);
            refresher.shrinkAnimation.setAnimationListener(refresher.shrinkEndListener);
            refresher.shrinkAnimation.reset();
            refresher.shrinkAnimation.setInterpolator(refresher.decelerate);
            refresher.startAnimation(refresher.shrinkAnimation);
        }
        
        // Runs even when ringsBar is null, and right after startAnimation rather than when it ends.
        refresher.animateToRest(refresher.pullOffset + refresher.getPaddingTop(), refresher.returnEndListener);
    }
}
