package cn.syrobex.android.danai.widget;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * The ease-in-out curve of the refresh rings: slow at both ends, f(0) = 0 and f(1) = 1.
 */
final class InterpolatorFactory
{
    static Interpolator create()
    {
        return new AccelerateDecelerateInterpolator();
    }
}
