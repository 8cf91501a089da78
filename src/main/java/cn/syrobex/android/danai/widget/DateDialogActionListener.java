package cn.syrobex.android.danai.widget;

/**
 * 对话框操作回调接口
 *
 */
public interface DateDialogActionListener {
	
	/**
	 * 操作执行时的回调
	 */
	public void onAction();

}
