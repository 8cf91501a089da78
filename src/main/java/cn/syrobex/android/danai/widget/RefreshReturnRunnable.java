package cn.syrobex.android.danai.widget;

class RefreshReturnRunnable implements Runnable
{
    final SwipeRefreshLayout refresher;

    RefreshReturnRunnable(SwipeRefreshLayout refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public void run()
    {
        // returningToStart is set before animateToRest is called with pullOffset plus the top
        // padding, and returnEndListener.
        refresher.returningToStart = true;
        refresher.animateToRest(refresher.pullOffset + refresher.getPaddingTop(), refresher.returnEndListener);
    }
}
