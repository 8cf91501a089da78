/*
 * Popup that holds three inflated views and shows one at a time: switchView picks the content, and
 * showBelow drops it under an anchor. Each view is made focusable and given a PopupKeyListener, so
 * the menu key can close the popup. The constructor sets no content, so switchView must run before
 * showBelow.
 */
package cn.syrobex.android.danai.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.util.VoiceModeStore;

public class MoreMenuPopup extends PopupWindow
{
    private View chatView;
    private View homeView;
    private View meView;
    private TextView modeText;
    private Context context;

    @SuppressLint("InflateParams")
    public MoreMenuPopup(Context context)
    {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        chatView = inflater.inflate(R.layout.popup_audio_mode, null);        
        // Kept so switchView can relabel the chat view each time it is shown.
        modeText = (TextView) chatView.findViewById(R.id.events_button);
        configureView(chatView);        
        
        homeView = inflater.inflate(R.layout.popup_ask_audio, null);
        configureView(homeView);
        meView = inflater.inflate(R.layout.popup_audio_pressed, null);
        configureView(meView);

        // Size follows whichever view switchView made the content.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Translucent);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Focus, including in touch mode, lets the view receive the key events that PopupKeyListener
     * handles.
     */
    private void configureView(View view)
    {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new PopupKeyListener(this));
    }

    public void dismissIfShowing()
    {
        if (isShowing())
        {
            dismiss();
        }
    }

    /**
     * Index 0, 1 or 2 selects the chat, home or me view. Any other value leaves the content
     * unchanged.
     */
    public void switchView(int index)
    {
        switch (index)
        {
            case 0:
                setContentView(chatView);
                // The label is set each time the chat view is shown, so it reflects the current
                // stored mode.
                if(VoiceModeStore.isOutMode(context))
                {
                    modeText.setText("听筒模式");
                } else
                {
                    modeText.setText("外放模式");
                }
                break;
            case 1:
                setContentView(homeView);
                break;
            case 2:
                setContentView(meView);
                break;               
        }
    }

    /**
     * Places the popup's top-left at the anchor's bottom-left; a call while showing does nothing,
     * so it cannot move an open popup.
     */
    public void showBelow(View anchor)
    {
        if (!isShowing())
        {
            showAsDropDown(anchor, 0, 0);
        }
    }

}
