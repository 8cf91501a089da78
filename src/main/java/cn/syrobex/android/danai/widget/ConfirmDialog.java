/*
 * Two-button dialog built from a layout. The setters write the title, message and button labels
 * into its text views. Each button setter installs a listener that runs the given callback and
 * then dismisses the dialog.
 */
package cn.syrobex.android.danai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.syrobex.android.danai.R;

public class ConfirmDialog extends Dialog
{
    private TextView titleView;
    private TextView messageView;
    private TextView firstButton;
    private TextView secondButton;

    public ConfirmDialog(Context context)
    {
        super(context, R.style.optionDialog);
        setContentView(R.layout.dialog_confirm);
        titleView = (TextView) findViewById(R.id.confirmDialogTitle);
        messageView = (TextView) findViewById(R.id.confirmDialogMessage);
        firstButton = (TextView) findViewById(R.id.confirmDialogFirst);
        secondButton = (TextView) findViewById(R.id.confirmDialogSecond);
    }

    /**
     * Package-private so the button listeners can close the dialog.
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

    public void setMessage(CharSequence message)
    {
        messageView.setText(message);
    }

    /**
     * Each call replaces the earlier listener; the callback must be non-null, since the listener
     * calls it unguarded.
     */
    public void setFirstButton(CharSequence firstText, ConfirmDialogCallback callback)
    {
        firstButton.setText(firstText);
        firstButton.setOnClickListener(new ConfirmDialogFirstListener(this, callback));
    }

    public void setSecondButton(CharSequence secondText, ConfirmDialogCallback callback)
    {
        secondButton.setText(secondText);
        secondButton.setOnClickListener(new ConfirmDialogSecondListener(this, callback));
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
