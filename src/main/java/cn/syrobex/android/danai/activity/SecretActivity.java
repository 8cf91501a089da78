/*
 * Shows secrets, either received or sent according to the "isReceive" intent extra, loaded from a
 * SecretDao into a single SecretAdapter. All of its state, including the mode flag, is static.
 * refreshSecrets can therefore be called without an instance: it reloads using the mode of the
 * most recently created activity and needs onCreate to have run. Received mode hides the create
 * button, sent mode changes the title, and refresh plays a staggered fade-and-slide animation
 * before reloading.
 */
package cn.syrobex.android.danai.activity;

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
import cn.syrobex.android.danai.adapter.SecretAdapter;
import cn.syrobex.android.danai.model.SecretItem;
import cn.syrobex.android.danai.dao.SecretDao;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * 私密列表界面
 */
public class SecretActivity extends BaseActivity {
	private static ListView secretList;
	private static List<SecretItem> secrets;
	private static SecretAdapter secretAdapter;
	private static SecretDao secretRepository;
	/**
	 * Static and overwritten by each onCreate; false (sent) when the extra is missing.
	 */
	private static boolean isReceive = false;

	/**
	 * Picks the DAO query by mode, swaps the items into the shared adapter, attaches it again and
	 * scrolls to the top.
	 */
	public static void refreshSecrets() {
		if (isReceive) {
			secrets = secretRepository.getReceived();
		} else {
			secrets = secretRepository.getSent();
		}
		secretAdapter.setItems(secrets);
		secretList.setAdapter(secretAdapter);
		secretList.setSelection(0);
	}

	/**
	 * Each row fades in over 50 ms and slides down from one of its own heights above over 100 ms;
	 * the 0.5 delay times the 100 ms set length starts each row 50 ms after the previous one.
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
	 * 发布新的私密
	 * 
	 * @param view
	 */
	public void newClick(View view) {
		openActivity(NewSecretActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secret);
		secretList = (ListView) findViewById(R.id.lv_secret_list);
		TextView title = (TextView) findViewById(R.id.tv_secret_title);
		TextView addBtn = (TextView) findViewById(R.id.btn_create_secret);
		isReceive = getIntent().getBooleanExtra("isReceive", false);
		secretRepository = new SecretDao();
		if (isReceive) {
			// Creating a secret is offered only in sent mode.
			addBtn.setVisibility(View.GONE);
			secrets = secretRepository.getReceived();
		} else {
			title.setText("发送的秘密");
			secrets = secretRepository.getSent();
		}
		// Both modes use SecretAdapter; only the data source differs.
		secretAdapter = new SecretAdapter(this, secrets);
		secretList.setAdapter(secretAdapter);
	}

	/**
	 * 刷新列表
	 * 
	 * @param view
	 */
	public void onRefreshClick(View view) {
		// Set before reloading so the refreshed rows animate in.
		secretList.setLayoutAnimation(createListAnimation());
		refreshSecrets();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
