package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateTimeActionListener;

/**
 * 时间选择控件取消按钮事件监听器
 */
class RemindPickerCancelListener implements DateTimeActionListener {
	final NewRemindActivity activity;

	RemindPickerCancelListener(NewRemindActivity activity) {
		this.activity = activity;
	}

	/**
	 * Empty. Cancelling keeps the previous remind fields and time text.
	 */
	@Override
	public void onAction() {
	}
}
