/*
 * Shows a single list of reminders in one of two modes, chosen by the "remindMe" intent extra:
 * received reminders (RemindMeItem shown by RemindAdapter) or sent ones (RemindYouItem shown by
 * SentRemindAdapter), both loaded from a RemindDao. The list view, data lists, adapters and DAO
 * are static, so showReceivedReminds and showSentReminds can be called without an instance, but
 * they rely on fields set in onCreate. onCreate creates only the adapter for its own mode. Refresh
 * reloads the current mode's data behind a staggered fade-and-slide animation, and newClick passes
 * the mode on to NewRemindActivity.
 */
package cn.syrobex.android.danai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.adapter.RemindAdapter;
import cn.syrobex.android.danai.adapter.SentRemindAdapter;
import cn.syrobex.android.danai.model.RemindMeItem;
import cn.syrobex.android.danai.model.RemindYouItem;
import cn.syrobex.android.danai.dao.RemindDao;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 提醒列表界面
 */
public class RemindActivity extends BaseActivity {
	/**
	 * Static, so it points at the list view of the most recently created RemindActivity.
	 */
	private static ListView remindList;

	private static List<RemindMeItem> remindItems;
	private static RemindAdapter remindAdapter;

	private static List<RemindYouItem> sentItems;
	private static SentRemindAdapter sentAdapter;

	private static RemindDao remindRepository;

	/**
	 * Mode flag for this instance; false (sent reminders) when the intent has no extra.
	 */
	private boolean remindMe = false;

	/**
	 * Queries the DAO again, puts the new list into the existing adapter, attaches that adapter to
	 * the list again and scrolls to position 0.
	 */
	public static void showReceivedReminds() {
		remindItems = remindRepository.getRemindMe();
		remindAdapter.setItems(remindItems);
		remindList.setAdapter(remindAdapter);
		remindList.setSelection(0);
	}

	public static void showSentReminds() {
		sentItems = remindRepository.getRemindYou();
		sentAdapter.setItems(sentItems);
		remindList.setAdapter(sentAdapter);
		remindList.setSelection(0);
	}

	/**
	 * Each row fades in over 50 ms while sliding down from one of its own heights above, over 100
	 * ms, and both parts share one interpolator. The set lasts as long as its longest child, 100
	 * ms, so a delay of 0.5 starts each row 50 ms after the one before it: the third row starts at
	 * 100 ms.
	 */
	private LayoutAnimationController createListAnimation() {
		AnimationSet set = new AnimationSet(true);

		Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setDuration(50);
		set.addAnimation(fadeInAnimation);

		Animation slideInAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slideInAnimation.setDuration(100);
		set.addAnimation(slideInAnimation);

		// 第二个参数设置延时的倍数
		return new LayoutAnimationController(set, 0.5f);
	}

	/**
	 * 新的提醒
	 * 
	 * @param view
	 */
	public void newClick(View view) {
		Intent intent = new Intent(RemindActivity.this,
				NewRemindActivity.class);
		intent.putExtra("remindMe", remindMe);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind);
		TextView title = (TextView) findViewById(R.id.tv_remind_title);

		remindList = (ListView) findViewById(R.id.lv_remind_list);

		// Read before the DAO and adapter are built, because it decides which data set loads.
		remindMe = getIntent().getBooleanExtra("remindMe", false);

		remindRepository = new RemindDao();

		// Refresh later reuses the adapter created in this branch through the static methods.
		if (remindMe) {
			remindItems = remindRepository.getRemindMe();
			remindAdapter = new RemindAdapter(this, remindItems);
			remindList.setAdapter(remindAdapter);
		} else {
			// Only sent mode changes the title; received mode keeps the layout's text.
			title.setText("提醒对方");
			sentItems = remindRepository.getRemindYou();
			sentAdapter = new SentRemindAdapter(this, sentItems);
			remindList.setAdapter(sentAdapter);
		}
	}

	/**
	 * 刷新
	 * 
	 * @param view
	 */
	public void onRefreshClick(View view) {
		// The animation is set before reloading so the rebuilt rows animate in.
		remindList.setLayoutAnimation(createListAnimation());
		if (remindMe) {
			showReceivedReminds();
		} else {
			showSentReminds();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
