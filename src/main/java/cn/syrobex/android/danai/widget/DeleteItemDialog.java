/*
 * Confirmation dialog with a title, a message and two buttons. Each button is wired to a
 * DialogActionListener that runs before the dialog is dismissed. Callers set the text and handlers
 * through the setters after construction. A button whose setter is never called has no click
 * handler.
 */
package cn.syrobex.android.danai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.syrobex.android.danai.R;

/**
 * 确认对话框
 *
 */
public class DeleteItemDialog extends Dialog {
	
	private TextView titleView;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	
	public DeleteItemDialog(Context context) {
		super(context, 2131296263);
		setContentView(2130903088);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
		confirmButton = (TextView) findViewById(R.id.ok);
		cancelButton = (TextView) findViewById(R.id.cancel);
	}

	@Override
	public void setTitle(CharSequence text) {
		titleView.setText(text);
	}

	public void setMessage(CharSequence text) {
		messageView.setText(text);
	}
	
	/**
	 * The callback runs first and the dialog is dismissed after it, through
	 * DeleteItemConfirmListener.
	 */
	public void setConfirmButton(CharSequence text, DialogActionListener callback) {
		confirmButton.setText(text);
		confirmButton.setOnClickListener(new DeleteItemConfirmListener(this, callback));
	}
	
	public void setCancelButton(CharSequence text, DialogActionListener callback) {
		cancelButton.setText(text);
		cancelButton.setOnClickListener(new DeleteItemCancelListener(this, callback));
	}

	/**
	 * Package-visible route to dismiss() for the two button handlers.
	 */
	final void dismissDialog() {
		dismiss();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismissDialog();
	}

}
