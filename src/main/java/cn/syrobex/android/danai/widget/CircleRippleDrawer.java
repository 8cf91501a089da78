/*
 * Paints a looping ring animation into a host view's canvas, inside bounds given by setBounds.
 * start records a start time; each draw then finds the phase in a 2000 ms cycle, fills a
 * background color, draws up to three scaled circles and asks the host for another animation
 * frame. stop records a stop time, after which draw runs a 1000 ms closing phase under a widening
 * alpha-0 layer and then ends the loop. When no animation runs, draw paints only a center circle
 * sized by setRadius.
 */
package cn.syrobex.android.danai.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

final class CircleRippleDrawer
{
    private static final Interpolator interpolator = InterpolatorFactory.create();

    private final Paint paint = new Paint();
    private final RectF layerBounds = new RectF();
    private Rect clipBounds = new Rect();
    private View hostView;

    private int colorStart;
    private int colorSecond;
    private int colorThird;
    private int colorFourth;

    /**
     * Fraction of half the bounds width used as the center circle's radius; outside the animation
     * the circle is drawn only when this is in (0, 1].
     */
    private float radius;
    private boolean running;
    private long startTimeMillis;
    private long stopTimeMillis;

    public CircleRippleDrawer(View hostView)
    {
        this.hostView = hostView;

        // Defaults are black, with alpha falling from the start color to the fourth.
        colorStart = 0xB3000000;
        colorSecond = 0x80000000;
        colorThird = 0x4D000000;
        colorFourth = 0x1A000000;
    }

    /**
     * The circle's radius is centerX times the interpolated percent, and save/restore keep the
     * scale from leaking into later drawing.
     */
    private void drawRing(Canvas canvas, float centerX, float centerY, int color, float percent)
    {
        paint.setColor(color);

        canvas.save();
        canvas.translate(centerX, centerY);

        float delta = interpolator.getInterpolation(percent);
        canvas.scale(delta, delta);
        canvas.drawCircle(0, 0, centerX, paint);

        canvas.restore();
    }

    private void drawCenterCircle(Canvas canvas, int centerX, int centerY)
    {
        paint.setColor(colorStart);
        canvas.drawCircle(centerX, centerY, centerX * radius, paint);
    }

    void start()
    {
        // A second start while running is ignored, so the cycle phase is not reset.
        if (!running)
        {
            radius = 0;
            startTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            running = true;
            hostView.postInvalidate();
        }
    }

    void setRadius(float radius)
    {
        this.radius = radius;
        startTimeMillis = 0;
        ViewCompat.postInvalidateOnAnimation(hostView);
    }

    void setColors(int start, int second, int third, int fourth)
    {
        colorStart = start;
        colorSecond = second;
        colorThird = third;
        colorFourth = fourth;
    }

    void draw(Canvas canvas)
    {
        // clipBounds stays empty until setBounds is called, and until then every draw is clipped
        // away. Drawing is translated to the bounds' top-left corner, so centers are the bounds'.
        int width = clipBounds.width();
        int height = clipBounds.height();
        int centerX = width / 2;
        int centerY = height / 2;
        int restore = canvas.save();
        canvas.clipRect(clipBounds);
        canvas.translate(clipBounds.left, clipBounds.top);

        if (running || (stopTimeMillis > 0))
        {
            long currentMillis = AnimationUtils.currentAnimationTimeMillis();
            long duration = currentMillis - startTimeMillis;
            // At 1250 ms in, percent is 62.5; times counts whole cycles done.
            long time = duration % 2000;
            long times = duration / 2000;
            float percent = time / 20f;

            boolean restored = false;

            // if end, zoom animation
            if (!running)
            {
                long deuration = currentMillis - stopTimeMillis;

                // After 1000 ms of closing, the stop time is cleared and no further frame is
                // requested, which ends the loop.
                if (deuration >= 1000)
                {
                    stopTimeMillis = 0;
                    canvas.restoreToCount(restore);
                    return;
                }

                long finishTime = deuration % 1000;
                float finishPercent = finishTime / 10f;
                finishPercent /= 100f;

                int scope = width / 2;
                // 500 ms into closing, finishPercent is 0.5, so the layer spans centerX plus and
                // minus half the width times the interpolated 0.5.
                float offset = scope * interpolator.getInterpolation(finishPercent);
                layerBounds.set(centerX - offset, 0, centerX + offset, height);
                canvas.saveLayerAlpha(layerBounds, 0, 0);
                restored = true;
            }

            // draw center color's background
            if (times == 0)
            {
                canvas.drawColor(colorStart);
            } else if (percent >= 0 && percent < 25)
            {
                canvas.drawColor(colorFourth);
            } else if (percent >= 25 && percent < 50)
            {
                canvas.drawColor(colorStart);
            } else if (percent >= 50 && percent < 75)
            {
                canvas.drawColor(colorSecond);
            } else
            {
                canvas.drawColor(colorThird);
            }

            // draw animation
            if (percent >= 0 && percent <= 25)
            {
                drawRing(canvas, centerX, centerY, colorStart, (percent + 25) * 2 / 100);
            }

            if (percent >= 0 && percent <= 50)
            {
                drawRing(canvas, centerX, centerY, colorSecond, percent * 2 / 100);
            }

            if (percent >= 25 && percent <= 75)
            {
                drawRing(canvas, centerX, centerY, colorThird, (percent - 25) * 2 / 100);
            }

            if (percent >= 50 && percent <= 100)
            {
                drawRing(canvas, centerX, centerY, colorFourth, (percent - 50) * 2 / 100);
            }

            if (percent >= 75 && percent <= 100)
            {
                drawRing(canvas, centerX, centerY, colorStart, (percent - 75) * 2 / 100);
            }

            // Restoring to the first save drops the alpha layer, so the center circle is drawn
            // outside it, on a fresh save with the same clip and translation.
            if (radius > 0 && restored)
            {
                canvas.restoreToCount(restore);
                restore = canvas.save();
                canvas.clipRect(clipBounds);
                canvas.translate(clipBounds.left, clipBounds.top);
                drawCenterCircle(canvas, centerX, centerY);
            }

            // Keeps requesting frames through both the cycling and the closing phase.
            ViewCompat.postInvalidateOnAnimation(hostView);
        } else if (radius > 0 && radius <= 1.0f)
        {
            drawCenterCircle(canvas, centerX, centerY);
        }
        canvas.restoreToCount(restore);
    }

    void stop()
    {
        if (running)
        {
            radius = 0;
            stopTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            running = false;
            hostView.postInvalidate();
        }
    }

    void setBounds(int left, int top, int right, int bottom)
    {
        clipBounds.left = left;
        clipBounds.top = top;
        clipBounds.right = right;
        clipBounds.bottom = bottom;
    }
}
