package cn.syrobex.android.danai.widget;

class StartRefreshRunnable implements Runnable
{
    final SwipeRefreshLayout refresher;

    StartRefreshRunnable(SwipeRefreshLayout refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public void run()
    {
        // s is set before either step below.
        refresher.s = true;
        
        // shrink the progress circle before moving the target back
        if (refresher.b != null)
        {
            // reset is needed so a finished Animation can run again. k takes l's current value
            // before the animation starts.
            refresher.k = refresher.l;
            refresher.x.setDuration(refresher.j);
            refresher.x.setAnimationListener(refresher.z);
            refresher.x.reset();
            refresher.x.setInterpolator(refresher.t);
            refresher.startAnimation(refresher.x);
        }
        
        // Runs even when b is null, and right after startAnimation rather than when it ends.
        refresher.a(refresher.n + refresher.getPaddingTop(), refresher.y);
    }
}
