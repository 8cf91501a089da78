/*
 * Popup sized to its measured layout, with two buttons. Both listeners dismiss it and start
 * RemindActivity, and they differ only in the remindMe extra they pass. showAt centers the popup
 * on a point given relative to the anchor, and dismissIfShowing lets the listeners close it
 * without checking its state.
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

public class RemindPopup extends PopupWindow
{
    Context context;
    private int contentWidth;
    private int contentHeight;

    @SuppressLint("InflateParams")
    public RemindPopup(Context context)
    {
        this.context = context;
        
        // create view
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_remind, null);
        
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
        TextView buttonYes = (TextView) container.findViewById(R.id.remindPopupYes);
        TextView buttonNo = (TextView) container.findViewById(R.id.remindPopupNo);

        buttonYes.setOnClickListener(new RemindPopupYesListener(this));
        buttonNo.setOnClickListener(new RemindPopupNoListener(this));
    }

    public void dismissIfShowing()
    {
        if (isShowing())
        {
            dismiss();
        }
    }

    /**
     * Offsets put the popup's center x right of the anchor's left edge and y above its bottom: a
     * 150 by 80 popup at x 100 and y 50 gets offsets 25 and -90. Ignored while showing.
     */
    public void showAt(View anchor, int x, int y)
    {
        if (!isShowing())
        {
            showAsDropDown(anchor, -contentWidth / 2 + x, -y - contentHeight / 2);
        }
    }

}
