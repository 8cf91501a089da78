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
 * back. The one-letter members are the ones the Refresh* helpers use.
 */
public class SwipeRefreshLayout extends ViewGroup
{
    private static final long RETURN_DELAY = 300;
    private static final float TRIGGER_DP = 120;
    private static final float BAR_HEIGHT_DP = 4;
    private static final float MAX_PULL_FACTOR = .6f;

    /** the rings bar */
    CircleRippleDrawer b;
    /** the pulled child */
    View c;
    /** the child's top at rest */
    int d;
    /** top the return animation starts from */
    int f;
    /** animation length in ms */
    int j;
    /** bar percentage when the shrink starts */
    float k;
    /** current bar percentage */
    float l;
    /** how far the child is pulled down */
    int n;
    /** the child is going back to rest */
    boolean s;
    Interpolator t = new DecelerateInterpolator(2f);
    Animation x = new RefreshScaleAnimation(this);
    Animation.AnimationListener y = new RefreshEndAnimation(this, this);
    Animation.AnimationListener z = new RefreshScaleEndAnimation(this, this);

    private final Animation w = new RefreshOffsetAnimation(this);
    private final Runnable returnToStart = new RefreshRunnable(this);
    private final Runnable cancel = new StartRefreshRunnable(this);
    private final Interpolator accelerate = new AccelerateInterpolator(1.5f);
    private RefreshCallback listener;
    private boolean refreshing;
    private final int touchSlop;
    private final int barHeight;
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
        j = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        barHeight = (int) (getResources().getDisplayMetrics().density * BAR_HEIGHT_DP);
        b = new CircleRippleDrawer(this);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(RefreshCallback listener)
    {
        this.listener = listener;
    }

    /** The four colours of the rings, as colour resource ids. */
    public void a(int colorRes1, int colorRes2, int colorRes3, int colorRes4)
    {
        Resources res = getResources();
        b.setColors(res.getColor(colorRes1), res.getColor(colorRes2), res.getColor(colorRes3), res.getColor(colorRes4));
    }

    public void setRefreshing(boolean refreshing)
    {
        if (this.refreshing != refreshing)
        {
            ensureTarget();
            l = 0;
            this.refreshing = refreshing;
            if (refreshing)
            {
                b.start();
            } else
            {
                b.stop();
            }
        }
    }

    /** Animates the child from top {@code from} back to its rest position. */
    void a(int from, Animation.AnimationListener listener)
    {
        f = from;
        w.reset();
        w.setDuration(j);
        w.setAnimationListener(listener);
        w.setInterpolator(t);
        c.startAnimation(w);
    }

    void setTargetOffsetTopAndBottom(int offset)
    {
        c.offsetTopAndBottom(offset);
        n = c.getTop() - d;
    }

    private void ensureTarget()
    {
        if (c == null)
        {
            c = getChildAt(0);
            d = c.getTop() + getPaddingTop();
        }
        if (triggerDistance < 0 && getHeight() > 0)
        {
            triggerDistance = Math.min(getHeight() * MAX_PULL_FACTOR, TRIGGER_DP * getResources().getDisplayMetrics().density);
        }
    }

    private boolean canPull()
    {
        ensureTarget();
        return isEnabled() && !s && !refreshing && triggerDistance > 0 && !c.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (s && ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            s = false;
        }
        if (!canPull())
        {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            downY = ev.getY();
        }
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
                removeCallbacks(cancel);
                l = accelerate.getInterpolation(pulled / triggerDistance);
                b.setRadius(l);
                setTargetOffsetTopAndBottom(d + (int) pulled - c.getTop());
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // not pulled far enough: shrink the bar and put the child back
            removeCallbacks(cancel);
            postDelayed(cancel, RETURN_DELAY);
            break;
        }
        return true;
    }

    private void startRefresh()
    {
        removeCallbacks(cancel);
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
        b.setBounds(0, 0, width, barHeight);
        if (getChildCount() == 0)
        {
            return;
        }
        View child = getChildAt(0);
        int childTop = getPaddingTop() + n;
        child.layout(getPaddingLeft(), childTop, width - getPaddingRight(), childTop + height - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        b.draw(canvas);
    }
}
