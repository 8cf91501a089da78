package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateTimeActionListener;

/**
 * 时间选择控件确定按钮事件监听器
 */
class RemindTimeOkListener implements DateTimeActionListener {
	final NewRemindActivity activity;

	RemindTimeOkListener(NewRemindActivity activity) {
		this.activity = activity;
	}

	/**
	 * Empty. Runs on OK before the dialog closes; RemindTimePickListener then takes the picked time.
	 */
	@Override
	public void onAction() {
	}
}
