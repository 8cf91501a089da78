/*
 * Notification settings screen with six check boxes: an overall switch, ring and vibrate for new
 * messages, and the same three for reminders. onCreate reads each stored flag from
 * NotificationAlerts into its box. notifyClick is shared by all six boxes and writes the tapped
 * box's new state back, chosen by view id. Only the tapped box's flag is written, so turning an
 * overall switch off leaves the matching ring and vibrate flags as they were.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 新消息提醒设置界面：消息和提醒各有总开关、铃声和振动
 */
public class SetMsgNotifyActivity extends BaseActivity {
	/**
	 * These are filled only in onCreate; clicks reach notifyClick through its view argument, not
	 * through these fields.
	 */
	private CheckBox msgBox, msgRingBox, msgVibrateBox;
	private CheckBox remindBox, remindRingBox, remindVibrateBox;

	/**
	 * A CheckBox flips itself before its onClick runs, so its new state is what is stored.
	 */
	public void notifyClick(View view) {
		boolean checked = ((CheckBox) view).isChecked();
		// Each case maps one box id to one setter; an id not listed stores nothing.
		switch (view.getId()) {
		case R.id.iv_set_msg_new_msg:
			NotificationAlerts.setMsgTotal(this, checked);
			break;
		case R.id.iv_set_msg_new_msg_ring:
			NotificationAlerts.setMsgRing(this, checked);
			break;
		case R.id.iv_set_msg_new_msg_vibration:
			NotificationAlerts.setMsgVibrator(this, checked);
			break;
		case R.id.iv_set_msg_new_remind:
			NotificationAlerts.setRemindTotal(this, checked);
			break;
		case R.id.iv_set_msg_new_remind_ring:
			NotificationAlerts.setRemindRing(this, checked);
			break;
		case R.id.iv_set_msg_new_remind_vibration:
			NotificationAlerts.setRemindVibrator(this, checked);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_msg_notify);
		msgBox = (CheckBox) findViewById(R.id.iv_set_msg_new_msg);
		msgRingBox = (CheckBox) findViewById(R.id.iv_set_msg_new_msg_ring);
		msgVibrateBox = (CheckBox) findViewById(R.id.iv_set_msg_new_msg_vibration);
		remindBox = (CheckBox) findViewById(R.id.iv_set_msg_new_remind);
		remindRingBox = (CheckBox) findViewById(R.id.iv_set_msg_new_remind_ring);
		remindVibrateBox = (CheckBox) findViewById(R.id.iv_set_msg_new_remind_vibration);

		// setChecked does not call notifyClick, so loading the saved states writes nothing back.
		msgBox.setChecked(NotificationAlerts.isMsgTotal(this));
		msgRingBox.setChecked(NotificationAlerts.isMsgRing(this));
		msgVibrateBox.setChecked(NotificationAlerts.isMsgVibrator(this));
		remindBox.setChecked(NotificationAlerts.isRemindTotal(this));
		remindRingBox.setChecked(NotificationAlerts.isRemindRing(this));
		remindVibrateBox.setChecked(NotificationAlerts.isRemindVibrator(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
