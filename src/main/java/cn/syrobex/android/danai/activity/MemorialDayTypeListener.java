/*
 * Switches the memorial day between solar and lunar when the radio selection changes. It sets
 * isLunar and shows the matching prepared text. Any id other than the two buttons is ignored.
 */
package cn.syrobex.android.danai.activity;

import android.widget.RadioGroup;

import cn.syrobex.android.danai.R;

/**
 * 单选分组选项切换事件监听器
 */
class MemorialDayTypeListener implements RadioGroup.OnCheckedChangeListener {
	final NewMemorialDayActivity activity;

	MemorialDayTypeListener(NewMemorialDayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 公历
		if (checkedId == R.id.memorial_day_type_solar) {
			activity.isLunar = false;
			activity.dateView.setText(activity.dateText);
		}
		// 农历
		else if (checkedId == R.id.memorial_day_type_lunar) {
			// isLunar also decides which text MemorialDayDateListener shows after a new date is
			// picked.
			activity.isLunar = true;
			activity.dateView.setText(activity.lunarText);
		}
	}
}
