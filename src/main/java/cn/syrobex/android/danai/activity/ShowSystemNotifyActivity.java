/*
 * Shows a single system notice, taking its time and body text from the launching intent. A back
 * swipe anywhere on the screen can leave it.
 */
package cn.syrobex.android.danai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.SwipeDetector;

public class ShowSystemNotifyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_system_notify);
		// Both extras are read without checks and put straight into their views, so the caller
		// must supply "time" and "content".
		Intent intent = getIntent();
		String time = intent.getStringExtra("time");
		String content = intent.getStringExtra("content");
		TextView timeView = (TextView) findViewById(R.id.time);
		TextView contentView = (TextView) findViewById(R.id.content);
		timeView.setText(time);
		contentView.setText(content);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Every touch event is offered to the back-swipe detector first. The result from super
		// still decides whether the event counts as consumed.
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
	
}
