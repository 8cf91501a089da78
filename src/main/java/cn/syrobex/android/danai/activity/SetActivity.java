/*
 * Settings menu. One OnTouchListener drives all the rows: it highlights a row while it is pressed
 * and, on events that SwipeDetector accepts as taps, opens the matching screen, runs an update
 * check, opens Umeng feedback or asks the user to confirm logout. onCreate also starts a
 * background Umeng update query whose listener receives this activity. isActive is true from
 * onCreate until onDestroy. Logout runs AlarmCancelTask on a new thread and then logs out of the
 * Easemob chat manager.
 */
package cn.syrobex.android.danai.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.util.AppInfo;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.ConfirmDialog;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity implements View.OnTouchListener {
	/**
	 * Static X position of the last ACTION_DOWN on any row, shared by all rows and all instances.
	 */
	private static float touchDownX;
	ImageView newVersionDot;
	/**
	 * True between onCreate and onDestroy; package-private, so other classes in this package can
	 * read it.
	 */
	boolean isActive = false;

	/**
	 * Auto popup is turned off so that results go only to UpdateVisibilityListener; update() runs
	 * the normal check.
	 */
	private void setupUpdate() {
		com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
		com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateVisibilityListener(this));
		com.umeng.update.UmengUpdateAgent.update(this);
	}

	/**
	 * 是否确认退出登录
	 */
	private void confirmLogout() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setCancelable(false);
		confirmDialog.setTitle("退出登录");
		confirmDialog.setMessage("退出后将无法及时收到消息，确定退出吗？");
		confirmDialog.setFirstButton("确定", new LogoutConfirmListener(this));
		confirmDialog.setSecondButton("取消", new LogoutCancelListener(this));
		confirmDialog.show();
	}

	/**
	 * The alarm task runs on its own thread, while the chat logout runs at once on the calling
	 * thread without waiting for it.
	 */
	final void logoutAccount() {
		new Thread(new AlarmCancelTask(this)).start();

		// 退出环信
		EMChatManager.getInstance().logout();
	}

	/**
	 * Registers UpdateCheckListener in place of the listener set by setupUpdate, then calls
	 * forceUpdate instead of update.
	 */
	private void checkUpdateNow() {
		com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
		com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
		com.umeng.update.UmengUpdateAgent.forceUpdate(SetActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		isActive = true;
		RelativeLayout msgNotifLayout = (RelativeLayout) findViewById(R.id.set_msg_notif_layout);
		RelativeLayout barrageLayout = (RelativeLayout) findViewById(R.id.set_barrage_layout);
		RelativeLayout msgLayout = (RelativeLayout) findViewById(R.id.set_msg_layout);
		RelativeLayout safeLayout = (RelativeLayout) findViewById(R.id.set_account_safe_layout);
		RelativeLayout helpLayout = (RelativeLayout) findViewById(R.id.set_help_layout);
		RelativeLayout updateLayout = (RelativeLayout) findViewById(R.id.set_update_layout);
		RelativeLayout feedbackLayout = (RelativeLayout) findViewById(R.id.set_feedback_layout);
		RelativeLayout aboutLayout = (RelativeLayout) findViewById(R.id.set_about_layout);
		TextView exitBtn = (TextView) findViewById(R.id.btn_exit_login);
		TextView versionInfo = (TextView) findViewById(R.id.tv_new_version_info);
		newVersionDot = (ImageView) findViewById(R.id.iv_avatar);
		versionInfo.setText("V " + AppInfo.getVersionName(SetActivity.this));

		// All nine views, the exit button included, share this listener, and onTouch dispatches on
		// the view id.
		msgNotifLayout.setOnTouchListener(this);
		barrageLayout.setOnTouchListener(this);
		msgLayout.setOnTouchListener(this);
		safeLayout.setOnTouchListener(this);
		helpLayout.setOnTouchListener(this);
		updateLayout.setOnTouchListener(this);
		feedbackLayout.setOnTouchListener(this);
		aboutLayout.setOnTouchListener(this);
		exitBtn.setOnTouchListener(this);

		// 检测新版本
		setupUpdate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		// The exit button gets no pressed highlight; only the rows change colour.
		if (v.getId() != R.id.btn_exit_login) {
			//设置item的按下效果
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(getResources().getColor(
						R.color.press_color));
				touchDownX = event.getX();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundColor(getResources().getColor(
						android.R.color.white));
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Moving more than 10 px right of the down point clears the highlight, e.g. down
				// at x=40 and move to x=51; moving left never clears it.
				if (event.getX() - touchDownX > 10) {
					v.setBackgroundColor(getResources().getColor(
							android.R.color.white));
				}
			}
		}
		
		// Runs for every event, whatever the action, so navigation depends only on what
		// isTapGesture accepts.
		if (SwipeDetector.isTapGesture(event)) {
			switch (v.getId()) {
			case R.id.set_barrage_layout: {
				openActivity(SetBarrageColorActivity.class);
				break;
			}
			case R.id.set_msg_notif_layout: {
				openActivity(SetMsgNotifyActivity.class);
				break;
			}
			case R.id.set_msg_layout: {
				openActivity(SetMsgLogActivity.class);
				break;
			}
			case R.id.set_account_safe_layout: {
				openActivity(SetAccountSafeActivity.class);
				break;
			}
			case R.id.set_help_layout: {
				openActivity(SetHelpFunctionActivity.class);
				break;
			}
			case R.id.set_update_layout: {
				checkUpdateNow();
				break;
			}
			case R.id.set_feedback_layout: {
				// Feedback needs the default conversation id as the "conversation_id" extra, so it
				// builds its own Intent instead of calling openActivity.
				Intent intent = new Intent();
				intent.setClass(SetActivity.this, SetFeedbackActivity.class);
				com.umeng.fb.FeedbackAgent fb = new com.umeng.fb.FeedbackAgent(
						SetActivity.this);
				intent.putExtra("conversation_id", fb.getDefaultConversation().getId());
				startActivity(intent);
				break;
			}
			case R.id.set_about_layout: {
				openActivity(SetAboutActivity.class);
				break;
			}
			case R.id.btn_exit_login: {
				confirmLogout();
				break;
			}
			default:
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's own onTouchEvent still
		// handles it.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}

}
