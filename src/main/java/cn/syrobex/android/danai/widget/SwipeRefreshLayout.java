/*
 * Lays out one child under a thin bar and turns a downward drag, started while the child is
 * scrolled to its top, into a pull. onInterceptTouchEvent claims the gesture once it passes the
 * touch slop. onTouchEvent then offsets the child and sizes the bar, and a pull beyond
 * triggerDistance calls startRefresh. Lifting the finger earlier posts the cancel runnable, which
 * shrinks the bar and animates the child back. pullOffset, currentPercent and returningToStart are
 * shared with the Refresh* helper classes, which set them from their runnables and animation
 * listeners.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Pull-to-refresh around one child (the list). Pulling the child down from its top moves it with
 * the finger and grows the rings bar along the top edge; pulling past the trigger distance calls
 * the RefreshCallback, and the rings run until setRefreshing(false). Letting go earlier springs
 * back. The package-private members are the ones the Refresh* helpers use.
 */
public class SwipeRefreshLayout extends ViewGroup
{
    /**
     * Delay in ms between lifting the finger and the spring-back.
     */
    private static final long RETURN_DELAY = 300;
    private static final float TRIGGER_DP = 120;
    private static final float BAR_HEIGHT_DP = 4;
    /**
     * The trigger distance is the smaller of 120 dp and 0.6 of the layout height. For example, an
     * 800 px tall layout at density 2 gives min(480, 240) = 240 px.
     */
    private static final float MAX_PULL_FACTOR = .6f;

    /** the rings bar */
    CircleRippleDrawer ringsBar;
    /** the pulled child */
    View target;
    /** the child's top at rest */
    int restTop;
    /** top the return animation starts from */
    int fromTop;
    /** animation length in ms */
    int animationDuration;
    /** bar percentage when the shrink starts */
    float shrinkFromPercent;
    /** current bar percentage */
    float currentPercent;
    /** how far the child is pulled down */
    int pullOffset;
    /** the child is going back to rest */
    boolean returningToStart;
    /**
     * The shrink and return animations share this interpolator, so both ease out the same way.
     */
    Interpolator decelerate = new DecelerateInterpolator(2f);
    Animation shrinkAnimation = new RefreshScaleAnimation(this);
    Animation.AnimationListener returnEndListener = new RefreshReturnEndListener(this, this);
    Animation.AnimationListener shrinkEndListener = new RefreshShrinkEndListener(this, this);

    private final Animation returnAnimation = new RefreshOffsetAnimation(this);
    private final Runnable returnToStart = new RefreshReturnRunnable(this);
    private final Runnable cancel = new RefreshCancelRunnable(this);
    private final Interpolator accelerate = new AccelerateInterpolator(1.5f);
    private RefreshCallback listener;
    private boolean refreshing;
    private final int touchSlop;
    private final int barHeight;
    /**
     * Stays negative until ensureTarget can compute it from a measured height.
     */
    private float triggerDistance = -1;
    private float downY;

    public SwipeRefreshLayout(Context context)
    {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // 4 dp in pixels, for example 8 px at density 2.
        barHeight = (int) (getResources().getDisplayMetrics().density * BAR_HEIGHT_DP);
        ringsBar = new CircleRippleDrawer(this);
        // A ViewGroup skips draw by default; this call is needed for the draw override to paint
        // the bar.
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(RefreshCallback listener)
    {
        this.listener = listener;
    }

    /** The four colours of the rings, as colour resource ids. */
    public void setColorScheme(int colorRes1, int colorRes2, int colorRes3, int colorRes4)
    {
        Resources res = getResources();
        ringsBar.setColors(res.getColor(colorRes1), res.getColor(colorRes2), res.getColor(colorRes3), res.getColor(colorRes4));
    }

    public void setRefreshing(boolean refreshing)
    {
        // Setting the current state again does nothing. A change resets the bar percentage and
        // starts or stops the rings.
        if (this.refreshing != refreshing)
        {
            ensureTarget();
            currentPercent = 0;
            this.refreshing = refreshing;
            if (refreshing)
            {
                ringsBar.start();
            } else
            {
                ringsBar.stop();
            }
        }
    }

    /** Animates the child from top {@code from} back to its rest position. */
    void animateToRest(int from, Animation.AnimationListener listener)
    {
        fromTop = from;
        // fromTop is set and the animation reset before it starts, so a finished return can run
        // again from the new top.
        returnAnimation.reset();
        returnAnimation.setDuration(animationDuration);
        returnAnimation.setAnimationListener(listener);
        returnAnimation.setInterpolator(decelerate);
        target.startAnimation(returnAnimation);
    }

    void setTargetOffsetTopAndBottom(int offset)
    {
        target.offsetTopAndBottom(offset);
        // The offset is relative to the current top, and pullOffset is then recomputed from where
        // the child actually is.
        pullOffset = target.getTop() - restTop;
    }

    private void ensureTarget()
    {
        if (target == null)
        {
            // The first child becomes the target and must exist, or reading its top throws.
            target = getChildAt(0);
            restTop = target.getTop() + getPaddingTop();
        }
        if (triggerDistance < 0 && getHeight() > 0)
        {
            triggerDistance = Math.min(getHeight() * MAX_PULL_FACTOR, TRIGGER_DP * getResources().getDisplayMetrics().density);
        }
    }

    private boolean canPull()
    {
        ensureTarget();
        // canScrollVertically(-1) is true while the child can still scroll up, so a pull starts
        // only at its top. Requiring triggerDistance > 0 waits for a laid-out height.
        return isEnabled() && !returningToStart && !refreshing && triggerDistance > 0 && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (returningToStart && ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            // A new DOWN clears returningToStart, so a fresh gesture may pull even if the return
            // has not finished.
            returningToStart = false;
        }
        if (!canPull())
        {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            downY = ev.getY();
        }
        // The gesture is taken from the child only on a downward move longer than the touch slop.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (!canPull())
        {
            return false;
        }
        switch (ev.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            float pulled = ev.getY() - downY;
            if (pulled > triggerDistance)
            {
                startRefresh();
            } else if (pulled > touchSlop)
            {
                // A spring-back still pending from an earlier lift is dropped while the user
                // pulls.
                removeCallbacks(cancel);
                // The curve keeps the bar small early in the pull. With factor 1.5 it is t cubed,
                // so pulling 120 of 240 px gives 0.125.
                currentPercent = accelerate.getInterpolation(pulled / triggerDistance);
                ringsBar.setRadius(currentPercent);
                // The child's top becomes restTop plus the pull, whatever its top was before.
                setTargetOffsetTopAndBottom(restTop + (int) pulled - target.getTop());
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // not pulled far enough: shrink the bar and put the child back
            removeCallbacks(cancel);
            // The earlier cancel is removed first, so only one is ever pending.
            postDelayed(cancel, RETURN_DELAY);
            break;
        }
        return true;
    }

    private void startRefresh()
    {
        removeCallbacks(cancel);
        // Run directly rather than posted, so the child starts back at once. refreshing then makes
        // canPull false for the rest of the gesture.
        returnToStart.run();
        setRefreshing(true);
        if (listener != null)
        {
            listener.onRefresh();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Pending runnables are dropped so neither one animates a detached view.
        removeCallbacks(cancel);
        removeCallbacks(returnToStart);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0)
        {
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        ringsBar.setBounds(0, 0, width, barHeight);
        if (getChildCount() == 0)
        {
            return;
        }
        View child = getChildAt(0);
        // pullOffset is applied so a layout pass during a pull or return keeps the child where it
        // was moved.
        int childTop = getPaddingTop() + pullOffset;
        child.layout(getPaddingLeft(), childTop, width - getPaddingRight(), childTop + height - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        // The bar is drawn after the children, so it lies over the child's top edge.
        ringsBar.draw(canvas);
    }
}
