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
	private ImageView barrageRedOne;
	private ImageView barrageGreenOne;
	private ImageView barrageBlueOne;
	private ImageView barrageWhiteOne;

	private ImageView barrageRedTwo;
	private ImageView barrageGreenTwo;
	private ImageView barrageBlueTwo;
	private ImageView barrageWhiteTwo;

	private void refreshColorSelection() {
		String msgColor = ColorPrefs.getMsgColor(this);
		String remindColor = ColorPrefs.getRemindColor(this);

		if (msgColor.equals("red")) {
			barrageRedOne.setVisibility(View.VISIBLE);
			barrageGreenOne.setVisibility(View.GONE);
			barrageBlueOne.setVisibility(View.GONE);
			barrageWhiteOne.setVisibility(View.GONE);
		} else if (msgColor.equals("green")) {
			barrageRedOne.setVisibility(View.GONE);
			barrageGreenOne.setVisibility(View.VISIBLE);
			barrageBlueOne.setVisibility(View.GONE);
			barrageWhiteOne.setVisibility(View.GONE);
		} else if (msgColor.equals("blue")) {
			barrageRedOne.setVisibility(View.GONE);
			barrageGreenOne.setVisibility(View.GONE);
			barrageBlueOne.setVisibility(View.VISIBLE);
			barrageWhiteOne.setVisibility(View.GONE);
		} else if (msgColor.equals("white")) {
			barrageRedOne.setVisibility(View.GONE);
			barrageGreenOne.setVisibility(View.GONE);
			barrageBlueOne.setVisibility(View.GONE);
			barrageWhiteOne.setVisibility(View.VISIBLE);
		}

		if (remindColor.equals("red")) {
			barrageRedTwo.setVisibility(View.VISIBLE);
			barrageGreenTwo.setVisibility(View.GONE);
			barrageBlueTwo.setVisibility(View.GONE);
			barrageWhiteTwo.setVisibility(View.GONE);
		} else if (remindColor.equals("green")) {
			barrageRedTwo.setVisibility(View.GONE);
			barrageGreenTwo.setVisibility(View.VISIBLE);
			barrageBlueTwo.setVisibility(View.GONE);
			barrageWhiteTwo.setVisibility(View.GONE);
		} else if (remindColor.equals("blue")) {
			barrageRedTwo.setVisibility(View.GONE);
			barrageGreenTwo.setVisibility(View.GONE);
			barrageBlueTwo.setVisibility(View.VISIBLE);
			barrageWhiteTwo.setVisibility(View.GONE);
		} else if (remindColor.equals("white")) {
			barrageRedTwo.setVisibility(View.GONE);
			barrageGreenTwo.setVisibility(View.GONE);
			barrageBlueTwo.setVisibility(View.GONE);
			barrageWhiteTwo.setVisibility(View.VISIBLE);
		}
	}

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

		default:
			break;
		}

		refreshColorSelection();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barrage_color);
		barrageRedOne = (ImageView) findViewById(R.id.iv_barrage_red_one);
		barrageGreenOne = (ImageView) findViewById(R.id.iv_barrage_green_one);
		barrageBlueOne = (ImageView) findViewById(R.id.iv_barrage_blue_one);
		barrageWhiteOne = (ImageView) findViewById(R.id.iv_barrage_white_one);
		barrageRedTwo = (ImageView) findViewById(R.id.iv_barrage_red_two);
		barrageGreenTwo = (ImageView) findViewById(R.id.iv_barrage_green_two);
		barrageBlueTwo = (ImageView) findViewById(R.id.iv_barrage_blue_two);
		barrageWhiteTwo = (ImageView) findViewById(R.id.iv_barrage_white_two);
		refreshColorSelection();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
