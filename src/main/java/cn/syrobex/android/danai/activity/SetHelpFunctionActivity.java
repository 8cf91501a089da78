/*
 * Settings screen with two check boxes, one for Wi-Fi-only update checks and one for sending
 * messages with Enter, each stored through SettingsSwitches. onCreate loads the stored values into
 * the boxes. helpClick, the click handler for both boxes, writes a box's new state back whenever
 * it is tapped.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SettingsSwitches;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 辅助功能设置界面：仅在Wi-Fi下检查更新、回车键发送消息
 */
public class SetHelpFunctionActivity extends BaseActivity {
	private CheckBox wifiUpdateBox, enterSendBox;

	/**
	 * A CheckBox flips itself before its onClick runs, so its new state is what is stored.
	 */
	public void helpClick(View view) {
		boolean checked = ((CheckBox) view).isChecked();
		// The view id selects which setting is written; any other id falls through the switch and
		// stores nothing.
		switch (view.getId()) {
		case R.id.iv_set_help_update:
			SettingsSwitches.setWifiUpdateEnabled(this, checked);
			break;
		case R.id.iv_set_help_enter_send:
			SettingsSwitches.setEnterSendEnabled(this, checked);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_help_function);
		wifiUpdateBox = (CheckBox) findViewById(R.id.iv_set_help_update);
		enterSendBox = (CheckBox) findViewById(R.id.iv_set_help_enter_send);
		// setChecked does not go through helpClick, so loading the stored values writes nothing
		// back.
		wifiUpdateBox.setChecked(SettingsSwitches.isWifiUpdateEnabled(this));
		enterSendBox.setChecked(SettingsSwitches.isEnterSendEnabled(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
