/*
 * Popup window sized to its measured layout, with two buttons whose listeners dismiss it and then
 * open a map screen or send a location request. The request listener reads and writes
 * lastRequestTime here, so its throttle lasts as long as this popup instance. showAt centers the
 * popup on a point given relative to the anchor.
 */
package cn.syrobex.android.danai.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.syrobex.android.danai.R;

public class LocationPopup extends PopupWindow
{
    Context context;
    /**
     * Zero means no request yet, so the first request passes the two-minute check.
     */
    long lastRequestTime;

    private int contentWidth;
    private int contentHeight;

    @SuppressLint("InflateParams")
    public LocationPopup(Context context)
    {
        this.context = context;
        this.lastRequestTime = 0;

        // create view
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_location, null);

        // calculate dimension
        view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentWidth = view.getMeasuredWidth();
        contentHeight = view.getMeasuredHeight();

        // set parameters
        setContentView(view);
        setWidth(contentWidth);
        setHeight(contentHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // bind buttons
        bindButtons(view);
    }

    private void bindButtons(View container)
    {
        TextView mapButton = (TextView) container.findViewById(R.id.locationPopupMap);
        TextView requestButton = (TextView) container.findViewById(R.id.locationPopupRequest);

        mapButton.setOnClickListener(new LocationPopupMapListener(this));
        requestButton.setOnClickListener(new LocationPopupRequestListener(this));
    }

    public void dismissIfShowing()
    {
        if (isShowing())
        {
            dismiss();
        }
    }

    /**
     * Centers the popup x right of the anchor's left edge and y above its bottom: width 200,
     * height 100, x 300 and y 400 give offsets 200 and -450. Does nothing while showing.
     */
    public void showAt(View anchor, int x, int y)
    {
        if (!isShowing())
        {
            showAsDropDown(anchor, -contentWidth / 2 + x, -y - contentHeight / 2);
        }
    }

}
