/*
 * Two-button dialog like ConfirmDialog, with an extra subtitle line. The setters write the title,
 * subtitle, message and button labels into the layout's text views. Each button setter installs a
 * listener that runs its OptionDialogCallback and then dismisses the dialog.
 */
package cn.syrobex.android.danai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.syrobex.android.danai.R;

public class OptionDialog extends Dialog
{
    private TextView titleView;
    private TextView subtitleView;
    private TextView messageView;
    private TextView firstButton;
    private TextView secondButton;

    public OptionDialog(Context context)
    {
        super(context, R.style.optionDialog);
        setContentView(R.layout.dialog_option);
        titleView = (TextView) findViewById(R.id.optionDialogTitle);
        subtitleView = (TextView) findViewById(R.id.optionDialogSubtitle);
        messageView = (TextView) findViewById(R.id.optionDialogMessage);
        firstButton = (TextView) findViewById(R.id.optionDialogFirst);
        secondButton = (TextView) findViewById(R.id.optionDialogSecond);
    }

    /**
     * Package-private entry point the button listeners use to close the dialog.
     */
    final void dismissDialog()
    {
        dismiss();
    }

    /**
     * Writes into the layout's title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title)
    {
        titleView.setText(title);
    }
    
    /**
     * Takes a String, unlike the other text setters.
     */
    public void setSubtitle(String subtitle)
    {
        subtitleView.setText(subtitle);
    }

    public void setMessage(CharSequence message)
    {
        messageView.setText(message);
    }

    public void setFirstButton(CharSequence firstText, OptionDialogCallback callback)
    {
        firstButton.setText(firstText);
        firstButton.setOnClickListener(new OptionDialogFirstListener(this, callback));
    }

    /**
     * Replaces any earlier listener on the button; the callback must be non-null, since it is
     * called unguarded.
     */
    public void setSecondButton(CharSequence secondText, OptionDialogCallback callback)
    {
        secondButton.setText(secondText);
        secondButton.setOnClickListener(new OptionDialogSecondListener(this, callback));
    }

    /**
     * Back also closes the dialog through dismissDialog when super leaves it open.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        dismissDialog();
    }

}
