/*
 * ExpandableListView that lets SwipeDetector.handleBackSwipe see each touch event before the list
 * dispatches it, so expanding, collapsing and scrolling still go through normal dispatch. Its
 * stored context is cast to Activity on every event, so it must be built with an Activity context.
 */
package cn.syrobex.android.danai.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import cn.syrobex.android.danai.util.SwipeDetector;

public class NotifyExpandableListView extends ExpandableListView {
    private Context context;
    public NotifyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public NotifyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NotifyExpandableListView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        SwipeDetector.handleBackSwipe((Activity) context, event);
        return super.dispatchTouchEvent(event);
    }
}
