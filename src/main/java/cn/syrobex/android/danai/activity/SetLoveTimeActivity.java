/*
 * Screen for choosing the couple's start date and a remark. onCreate loads the saved memorial
 * through MemorialManager and fills year, month and day from it, or from today if none is saved.
 * timeClick opens a lunar date picker seeded with those fields, and its three listeners are built
 * with this activity. The fields are package-visible. saveClick stores the date label's text and
 * the remark, refreshes MemorialDayActivity's count and closes the screen; cancelClick closes
 * without saving.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.LunarDatePickerDialog;

/**
 * 设置恋爱时间界面：日期以"yyyy年MM月dd日"保存，纪念日界面据此计算在一起的天数
 */
public class SetLoveTimeActivity extends BaseActivity {
	/** month从0开始 */
	int year, month, day;
	/**
	 * saveClick saves this label's text, not the year, month and day fields.
	 */
	TextView dateText;
	private EditText remarkEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_time);
		dateText = (TextView) findViewById(R.id.tv_love_time);
		remarkEdit = (EditText) findViewById(R.id.et_love_time);

		MemorialManager.loadMemorial(this);
		// loadMemorial must run first, because getDate and the getters below read what it loaded.
		if (MemorialManager.getDate().equals("")) {
			// 尚未设置时默认今天
			Time nowTime = new Time();
			nowTime.setToNow();
			year = nowTime.year;
			month = nowTime.month;
			day = nowTime.monthDay;
			// Uses the same pattern as the stored date: month is 0-based so it is shifted by one,
			// and each part is padded to two digits. Month 0 with day 7 gives 01月07日.
			dateText.setText(year + "年" + NumberFormatter.padTwoDigits(month + 1) + "月"
					+ NumberFormatter.padTwoDigits(day) + "日");
		} else {
			year = MemorialManager.getYear();
			month = MemorialManager.getMonth();
			day = MemorialManager.getDay();
			dateText.setText(MemorialManager.getDate());
		}
		remarkEdit.setText(MemorialManager.getRemark());
	}

	//点击选择恋爱日期
	public void timeClick(View v) {
		LunarDatePickerDialog dialog = new LunarDatePickerDialog(this, year, month, day);
		dialog.setCancelable(true);
		dialog.setTitle("选择恋爱的日期");
		dialog.setCancelButton("取消", new LoveTimeCancelListener(this));
		dialog.setOkButton("确定", new LoveTimeDismissListener(this), new LoveDatePickListener(this));
		dialog.show();
	}

	public void saveClick(View v) {
		// The remark is saved exactly as typed, including when it is empty.
		MemorialManager.saveMemorial(this, dateText.getText().toString(), remarkEdit.getText().toString());
		// The count is refreshed after saving so that it reads the new date.
		MemorialDayActivity.refreshCount();
		this.finish();
	}

	public void cancelClick(View v) {
		this.finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
