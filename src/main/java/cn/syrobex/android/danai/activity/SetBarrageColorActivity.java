/*
 * Lets the user pick one of four colours (red, green, blue, white) for two barrage kinds, message
 * and remind, saved through ColorPrefs under those lowercase names. Each row click first writes
 * the chosen name, then refreshColorSelection reads both stored values again and shows the
 * matching check marks. The marks therefore reflect what ColorPrefs returns, not the view that was
 * clicked. onCreate binds the eight check images and draws the starting state.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.ColorPrefs;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 选择弹幕颜色的界面
 */
public class SetBarrageColorActivity extends BaseActivity {
	/**
	 * Check marks for the message colour, one per colour; their view ids end in "_one".
	 */
	private ImageView msgRedCheck;
	private ImageView msgGreenCheck;
	private ImageView msgBlueCheck;
	private ImageView msgWhiteCheck;

	/**
	 * Check marks for the remind colour; their view ids end in "_two".
	 */
	private ImageView remindRedCheck;
	private ImageView remindGreenCheck;
	private ImageView remindBlueCheck;
	private ImageView remindWhiteCheck;

	/**
	 * Reads both preferences again on every call instead of keeping the choice in a field.
	 */
	private void refreshColorSelection() {
		String msgColor = ColorPrefs.getMsgColor(this);
		String remindColor = ColorPrefs.getRemindColor(this);

		// Compares exact strings; a stored value other than the four names matches no branch and
		// leaves the marks as they were, which on first load means the layout defaults.
		if (msgColor.equals("red")) {
			msgRedCheck.setVisibility(View.VISIBLE);
			msgGreenCheck.setVisibility(View.GONE);
			msgBlueCheck.setVisibility(View.GONE);
			msgWhiteCheck.setVisibility(View.GONE);
		} else if (msgColor.equals("green")) {
			msgRedCheck.setVisibility(View.GONE);
			msgGreenCheck.setVisibility(View.VISIBLE);
			msgBlueCheck.setVisibility(View.GONE);
			msgWhiteCheck.setVisibility(View.GONE);
		} else if (msgColor.equals("blue")) {
			msgRedCheck.setVisibility(View.GONE);
			msgGreenCheck.setVisibility(View.GONE);
			msgBlueCheck.setVisibility(View.VISIBLE);
			msgWhiteCheck.setVisibility(View.GONE);
		} else if (msgColor.equals("white")) {
			msgRedCheck.setVisibility(View.GONE);
			msgGreenCheck.setVisibility(View.GONE);
			msgBlueCheck.setVisibility(View.GONE);
			msgWhiteCheck.setVisibility(View.VISIBLE);
		}

		// Worked out independently of the message colour, so the two selections never affect each
		// other.
		if (remindColor.equals("red")) {
			remindRedCheck.setVisibility(View.VISIBLE);
			remindGreenCheck.setVisibility(View.GONE);
			remindBlueCheck.setVisibility(View.GONE);
			remindWhiteCheck.setVisibility(View.GONE);
		} else if (remindColor.equals("green")) {
			remindRedCheck.setVisibility(View.GONE);
			remindGreenCheck.setVisibility(View.VISIBLE);
			remindBlueCheck.setVisibility(View.GONE);
			remindWhiteCheck.setVisibility(View.GONE);
		} else if (remindColor.equals("blue")) {
			remindRedCheck.setVisibility(View.GONE);
			remindGreenCheck.setVisibility(View.GONE);
			remindBlueCheck.setVisibility(View.VISIBLE);
			remindWhiteCheck.setVisibility(View.GONE);
		} else if (remindColor.equals("white")) {
			remindRedCheck.setVisibility(View.GONE);
			remindGreenCheck.setVisibility(View.GONE);
			remindBlueCheck.setVisibility(View.GONE);
			remindWhiteCheck.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The row id picks both the preference and the colour: rows without "two" in their id set the
	 * message colour, and rows with "two" set the remind colour.
	 */
	public void barrageClick(View v) {
		switch (v.getId()) {
		case R.id.set_barrage_red_layout: {
			ColorPrefs.setMsgColor(this, "red");
			break;
		}
		case R.id.set_barrage_green_layout: {
			ColorPrefs.setMsgColor(this, "green");
			break;
		}
		case R.id.set_barrage_blue_layout: {
			ColorPrefs.setMsgColor(this, "blue");
			break;
		}
		case R.id.set_barrage_white_layout: {
			ColorPrefs.setMsgColor(this, "white");
			break;
		}
		case R.id.set_barrage_two_red_layout: {
			ColorPrefs.setRemindColor(this, "red");
			break;
		}
		case R.id.set_barrage_two_green_layout: {
			ColorPrefs.setRemindColor(this, "green");
			break;
		}
		case R.id.set_barrage_two_blue_layout: {
			ColorPrefs.setRemindColor(this, "blue");

			break;
		}
		case R.id.set_barrage_two_white_layout: {
			ColorPrefs.setRemindColor(this, "white");
			break;
		}

		// An unknown id writes nothing but still redraws.
		default:
			break;
		}

		// Redraws after every click, so the marks follow the saved values.
		refreshColorSelection();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barrage_color);
		msgRedCheck = (ImageView) findViewById(R.id.iv_barrage_red_one);
		msgGreenCheck = (ImageView) findViewById(R.id.iv_barrage_green_one);
		msgBlueCheck = (ImageView) findViewById(R.id.iv_barrage_blue_one);
		msgWhiteCheck = (ImageView) findViewById(R.id.iv_barrage_white_one);
		remindRedCheck = (ImageView) findViewById(R.id.iv_barrage_red_two);
		remindGreenCheck = (ImageView) findViewById(R.id.iv_barrage_green_two);
		remindBlueCheck = (ImageView) findViewById(R.id.iv_barrage_blue_two);
		remindWhiteCheck = (ImageView) findViewById(R.id.iv_barrage_white_two);
		// Must come after all eight views are bound, since every branch touches four of them.
		refreshColorSelection();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
