package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RefreshOffsetAnimation extends Animation
{
    final SwipeRefreshLayout refresher;

    RefreshOffsetAnimation(SwipeRefreshLayout refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        // Stays 0 when the two values are equal, so the clamp below applies.
        int targetTop = 0;

        // move the target from its current offset back towards the start offset
        if (refresher.fromTop != refresher.restTop)
        {
            // Linear from refresher.fromTop at time 0 to refresher.restTop at time 1: fromTop=100,
            // restTop=20 gives 60 halfway.
            targetTop = refresher.fromTop + (int) ((refresher.restTop - refresher.fromTop) * interpolatedTime);
        }

        int offset = targetTop - refresher.target.getTop();
        final int currentTop = refresher.target.getTop();

        // offset + currentTop equals targetTop, so this clamps a negative target to top 0.
        if (offset + currentTop < 0)
        {
            offset = 0 - currentTop;
        }

        refresher.setTargetOffsetTopAndBottom(offset);
    }

}
