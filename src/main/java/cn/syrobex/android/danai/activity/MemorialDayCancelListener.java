/*
 * Cancel-button listener for NewMemorialDayActivity's date dialog. onAction does nothing, so the
 * previously chosen date is kept.
 */
package cn.syrobex.android.danai.activity;

import cn.syrobex.android.danai.widget.DateDialogActionListener;

/**
 * 日期选择框取消按钮事件监听器
 */
class MemorialDayCancelListener implements DateDialogActionListener {
	final NewMemorialDayActivity activity;

	MemorialDayCancelListener(NewMemorialDayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
	}
}
