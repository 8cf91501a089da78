/*
 * Shows the app version from AppInfo as "V", the version name, two spaces and "Android4.0+", and
 * passes touches to SwipeDetector.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.AppInfo;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 关于界面
 */
public class SetAboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_about);
		TextView version = (TextView) findViewById(R.id.tv_about_version);
		// Builds the label in one step from the version name reported for this activity.
		version.setText("V" + AppInfo.getVersionName(SetAboutActivity.this)
				+ "  Android4.0+");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
