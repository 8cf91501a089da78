/*
 * Shows a two-row dialog whose rows get their text and callbacks from setFirstAction and
 * setSecondAction. onClick runs the chosen row's callback, if one is set, and then always closes
 * the dialog.
 */
package cn.syrobex.android.danai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.syrobex.android.danai.R;

/**
 * A dialog with two choices. A chosen row runs its callback and then closes the dialog.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {

	private TextView firstView;
	private TextView secondView;
	private ItemCallback firstCallback;
	private ItemCallback secondCallback;

	public ActionDialog(Context context) {
		super(context, R.style.MenuDialogStyle);
		setContentView(R.layout.dialog_list_view);
		firstView = (TextView) findViewById(R.id.tv_dialog_list_first);
		secondView = (TextView) findViewById(R.id.tv_dialog_list_second);
		firstView.setOnClickListener(this);
		secondView.setOnClickListener(this);
	}

	public void setFirstAction(String text, ItemCallback callback) {
		firstView.setText(text);
		firstCallback = callback;
	}

	public void setSecondAction(String text, ItemCallback callback) {
		secondView.setText(text);
		secondCallback = callback;
	}

	@Override
	public void onClick(View v) {
		// Any view that is not the first row counts as the second. A row with no callback still
		// closes the dialog.
		ItemCallback callback = (v == firstView) ? firstCallback : secondCallback;
		if (callback != null) {
			callback.onItemClick();
		}
		dismiss();
	}
}
