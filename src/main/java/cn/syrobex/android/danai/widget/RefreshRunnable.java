package cn.syrobex.android.danai.widget;

class RefreshRunnable implements Runnable
{
    final SwipeRefreshLayout refresher;

    RefreshRunnable(SwipeRefreshLayout refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public void run()
    {
        // s is set before a is called with n plus the top padding, and y.
        refresher.s = true;
        refresher.a(refresher.n + refresher.getPaddingTop(), refresher.y);
    }
}
