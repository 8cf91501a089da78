package cn.syrobex.android.danai.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RefreshScaleAnimation extends Animation
{
    final SwipeRefreshLayout refresher;

    RefreshScaleAnimation(SwipeRefreshLayout refresher)
    {
        this.refresher = refresher;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        // shrink the progress circle down to zero
        float radius = refresher.shrinkFromPercent + ((0 - refresher.shrinkFromPercent) * interpolatedTime);
        // Linear from refresher.shrinkFromPercent at time 0 to 0 at time 1. With 1 it gives 0.5
        // halfway.
        refresher.ringsBar.setRadius(radius);
    }

}
