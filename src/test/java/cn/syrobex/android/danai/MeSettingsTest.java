/*
 * Robolectric tests for the Me page, profile editing, the settings screens, the title menus, push
 * notices and swipe-to-close. Each test drives the activities and their dialogs, then checks the
 * views, shared preferences, the current user's database, the chat library's conversations, the
 * cloud user record and the shadow alarm manager, vibrator and sound pools. Several tests log in,
 * bind a couple or switch user first, and poll with await where a result arrives later. The
 * helpers at the end build touch gestures, pick started intents by action, press dialog buttons,
 * count table rows or chat messages, and compare avatar bytes.
 */
package cn.syrobex.android.danai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.GetDataCallback;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import cn.syrobex.android.danai.activity.*;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.reminder.SecretStore;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.util.VoiceModeStore;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

public class MeSettingsTest extends AppTestBase {

	// Job 1: the Me page shows both sides, its rows open their screens, the tabs open their pages.
	@Test
	public void mePage() {
		// A user with no partner sees the login row and not the partner row; tapping the login row
		// opens binding.
		register("solo", "pw-solo", true);
		MainActivity solo = login("solo", "pw-solo");
		assertEquals(View.VISIBLE, solo.findViewById(R.id.me_login_layout).getVisibility());
		assertEquals(View.GONE, solo.findViewById(R.id.me_partner_layout).getVisibility());
		click(solo, R.id.me_login_layout);
		awaitStarted(BindActivity.class);
		closeAll();
		EMChatManager.getInstance().logout();

		MainActivity main = bindCouple("meboy", "megirl");
		// Waits until the partner row shows with the female icon, since the partner data fills in
		// later.
		await("partner page", () -> main.findViewById(R.id.me_partner_layout).getVisibility() == View.VISIBLE
				&& resId(main, R.id.me_peer_gender) == R.drawable.ic_female);
		assertEquals(R.drawable.ic_male, resId(main, R.id.me_mine_gender));
		assertEquals("弹爱号：meboy", text(main, R.id.me_mine_text));
		assertEquals("弹爱号：megirl", text(main, R.id.me_peer_text));
		assertNotNull(((ImageView) main.findViewById(R.id.me_mine_image)).getDrawable());
		assertNotNull(((ImageView) main.findViewById(R.id.me_peer_image)).getDrawable());
		assertEquals(View.GONE, main.findViewById(R.id.me_login_layout).getVisibility());

		click(main, R.id.me_mine_layout);
		assertTrue(awaitStarted(UserMsgActivity.class).getBooleanExtra("isMe", false));
		click(main, R.id.me_partner_layout);
		assertFalse(awaitStarted(UserMsgActivity.class).getBooleanExtra("isMe", true));
		click(main, R.id.me_choose_layout);
		awaitStarted(NotifyActivity.class);
		click(main, R.id.me_set_layout);
		awaitStarted(SetActivity.class);

		ViewPager pager = (ViewPager) main.findViewById(R.id.message_pager);
		// Each pair holds a tab button and a view id that must be in the page that tab shows;
		// labels[i] pairs with tabs[i] by index.
		int[][] tabs = { { R.id.me_btn, R.id.me_mine_layout }, { R.id.home_btn, R.id.edittext },
				{ R.id.chat_btn, R.id.bgpager } };
		String[] labels = { "我", "聊天", "主页" };
		for (int i = 0; i < tabs.length; i++) {
			click(main, tabs[i][0]);
			idle();
			// The page is found by the tag FragmentPagerAdapter gives its fragments:
			// "android:switcher:" plus the pager id and position.
			View page = main.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.message_pager + ":" + pager.getCurrentItem()).getView();
			assertNotNull(labels[i], page.findViewById(tabs[i][1]));
			assertTrue(texts(main.findViewById(tabs[i][0])).contains(labels[i]));
		}
	}

	// Job 2: my profile changes the avatar (album or camera, then crop) and the sex; the partner sees both.
	@Test
	public void myProfile() throws Exception {
		MainActivity main = bindCouple("pboy", "pgirl");
		UserMsgActivity me = open(UserMsgActivity.class, new Intent(app, UserMsgActivity.class).putExtra("isMe", true));
		assertEquals("pboy", text(me, R.id.uname));
		assertEquals("男", text(me, R.id.name));

		me.chooseImageClick(null);
		// dialogClick returns the label of the pressed item; the album item starts ACTION_PICK
		// with request code 0.
		assertEquals("本地相册", dialogClick(R.id.tv_dialog_list_second));
		IntentForResult pick = forResult(me, Intent.ACTION_PICK);
		assertEquals(0, pick.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(me).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult albumCrop = forResult(me, "com.android.camera.action.CROP");
		assertEquals(picked, albumCrop.intent.getData());
		// the crop left no image to upload: the failure is told and the progress closes
		shadowOf(me).receiveResult(albumCrop.intent, Activity.RESULT_OK, null);
		assertEquals("同步服务器失败！", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		me.chooseImageClick(null);
		assertEquals("拍照", dialogClick(R.id.tv_dialog_list_first));
		// The camera request has code 1. A red JPEG is written at its EXTRA_OUTPUT path, and the
		// crop, with code 2, must read that same Uri.
		IntentForResult camera = forResult(me, MediaStore.ACTION_IMAGE_CAPTURE);
		assertEquals(1, camera.requestCode);
		writeJpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.RED);
		shadowOf(me).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = forResult(me, "com.android.camera.action.CROP");
		assertEquals(2, crop.requestCode);
		assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
		// A blue JPEG at the crop's own output path is the image that is saved and uploaded.
		writeJpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.BLUE);
		shadowOf(me).receiveResult(crop.intent, Activity.RESULT_OK, null);
		awaitToast("头像设置成功");
		// The local avatar file and the file on the cloud user record must hold the same bytes.
		byte[] avatar = Files.readAllBytes(new File(ImageHelper.getMyAvatarPath(app)).toPath());
		assertArrayEquals(avatar, cloudAvatar("pboy"));
		assertFalse(isDefault(((ImageView) me.findViewById(R.id.avatar)).getDrawable()));
		assertFalse(isDefault(((ImageView) main.findViewById(R.id.me_mine_image)).getDrawable()));

		me.sexClick(null);
		assertEquals("女", dialogClick(R.id.tv_dialog_list_second));
		awaitToast("性别设置成功");
		assertEquals("女", text(me, R.id.name));
		assertEquals(R.drawable.ic_female, resId(main, R.id.me_mine_gender));
		// Choosing the second sex item clears isBoy on the cloud user record.
		assertFalse(cloudUser("pboy").getBoolean("isBoy"));

		me.imageClick(null);
		Intent big = awaitStarted(ShowAvatarImageActivity.class);
		assertTrue(big.getBooleanExtra("isMe", false));
		ShowAvatarImageActivity shown = open(ShowAvatarImageActivity.class, big);
		// assertSame requires the full-size screen to show the very Drawable object that UserPrefs
		// holds.
		assertSame(UserPrefs.getMyAvatar(), ((ImageView) shown.findViewById(R.id.pv_show_avatar)).getDrawable());

		// Without the isMe extra the partner's profile opens, and its image and sex clicks must
		// show no dialog.
		UserMsgActivity peer = open(UserMsgActivity.class, new Intent(app, UserMsgActivity.class));
		assertEquals("对方信息", text(peer, R.id.title));
		assertEquals("pgirl", text(peer, R.id.uname));
		assertEquals("女", text(peer, R.id.name));
		assertEquals("pgirl@example.com", text(peer, R.id.email));
		assertEquals(View.VISIBLE, peer.findViewById(R.id.hint3).getVisibility());
		peer.chooseImageClick(null);
		peer.sexClick(null);
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

		// Records the action of each command message broadcast by the chat library; the listener
		// is registered before the partner logs in.
		List<String> told = new java.util.ArrayList<>();
		android.content.IntentFilter filter = new android.content.IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
		filter.setPriority(100);
		app.registerReceiver(new android.content.BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				told.add(((CmdMessageBody) ((EMMessage) intent.getParcelableExtra("message")).getBody()).action);
			}
		}, filter);
		switchTo("pgirl", "pw-pgirl");
		await("the commands to her phone", () -> told.contains("avatar") && told.contains("sex"));
		// The partner's stored sex and avatar bytes must match what was set; a missing or
		// unreadable file counts as no match.
		await("her partner's sex and avatar", () -> UserPrefs.loadYourSex().equals("女")
				&& ImageHelper.findYourAvatarPath(app) != null && sameBytes(ImageHelper.findYourAvatarPath(app), avatar));
		UserMsgActivity hers = open(UserMsgActivity.class, new Intent(app, UserMsgActivity.class));
		assertEquals("pboy", text(hers, R.id.uname));
		assertEquals("女", text(hers, R.id.name));
		assertFalse(isDefault(((ImageView) hers.findViewById(R.id.avatar)).getDrawable()));
	}

	// Job 3: the settings screen shows the version and each row opens its screen.
	@Test
	public void settingsRows() {
		SetActivity set = open(SetActivity.class);
		assertEquals("V 1.0", text(set, R.id.tv_new_version_info));
		// Each pair holds a row id and the activity it must start; the feedback screen also needs
		// a conversation_id extra.
		Object[][] rows = { { R.id.set_msg_notif_layout, SetMsgNotifyActivity.class },
				{ R.id.set_barrage_layout, SetBarrageColorActivity.class }, { R.id.set_msg_layout, SetMsgLogActivity.class },
				{ R.id.set_account_safe_layout, SetAccountSafeActivity.class },
				{ R.id.set_help_layout, SetHelpFunctionActivity.class }, { R.id.set_feedback_layout, SetFeedbackActivity.class },
				{ R.id.set_about_layout, SetAboutActivity.class } };
		for (Object[] row : rows) {
			tap(set.findViewById((Integer) row[0]));
			Intent started = nextStarted();
			assertNotNull(row[1].toString(), started);
			assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
			if (row[1] == SetFeedbackActivity.class) {
				assertNotNull(started.getStringExtra("conversation_id"));
			}
		}
		SetAboutActivity about = open(SetAboutActivity.class);
		assertEquals("V1.0  Android4.0+", text(about, R.id.tv_about_version));
	}

	// Job 3: the update row reports the latest version, or offers a newer one set in the update settings.
	@Test
	public void updateCheck() {
		SetActivity set = open(SetActivity.class);
		tap(set.findViewById(R.id.set_update_layout));
		awaitToast("当前已经是最新版本");
		// Storing latest_version 9.1 in the update preferences makes the next check offer that
		// version in an alert dialog.
		app.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).edit().putString("latest_version", "9.1").commit();
		tap(set.findViewById(R.id.set_update_layout));
		await("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("9.1"));
	}

	// Job 3: feedback texts are sent and listed in their conversation; an empty one is refused.
	@Test
	public void feedback() {
		SetActivity set = open(SetActivity.class);
		tap(set.findViewById(R.id.set_feedback_layout));
		Intent intent = awaitStarted(SetFeedbackActivity.class);
		SetFeedbackActivity fb = open(SetFeedbackActivity.class, intent);
		fb.sendClick(null);
		awaitToast("反馈内容不能为空");
		type(fb, R.id.umeng_fb_send_content, "希望加个夜间模式");
		fb.sendClick(null);
		// A sent feedback clears the input. Reopening with the same Intent lists exactly that one
		// text.
		assertEquals("", text(fb, R.id.umeng_fb_send_content));
		ListView list = (ListView) open(SetFeedbackActivity.class, intent).findViewById(R.id.umeng_fb_reply_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("希望加个夜间模式", list.getAdapter().getItem(0));
	}

	// Job 3: the notice switches decide whether message and reminder alerts ring and vibrate.
	@Test
	public void noticeSwitches() {
		SetMsgNotifyActivity screen = open(SetMsgNotifyActivity.class);
		assertTrue(((CheckBox) screen.findViewById(R.id.iv_set_msg_new_msg)).isChecked());
		// Each assertAlert fires one alert and reports whether it rang and vibrated; at first,
		// every switch is on.
		assertAlert(true, true, true);
		click(screen, R.id.iv_set_msg_new_msg_ring);
		assertAlert(true, false, true);
		click(screen, R.id.iv_set_msg_new_msg_ring);
		click(screen, R.id.iv_set_msg_new_msg_vibration);
		assertAlert(true, true, false);
		click(screen, R.id.iv_set_msg_new_msg_vibration);
		click(screen, R.id.iv_set_msg_new_msg);
		// Turning off the message master switch silences message alerts only; reminder alerts
		// still ring and vibrate.
		assertAlert(true, false, false);
		assertAlert(false, true, true);
		click(screen, R.id.iv_set_msg_new_remind_ring);
		assertAlert(false, false, true);
		click(screen, R.id.iv_set_msg_new_remind_vibration);
		assertAlert(false, false, false);
		// The reminder ring is switched back on, but the reminder master switch then goes off, so
		// nothing sounds.
		click(screen, R.id.iv_set_msg_new_remind_ring);
		click(screen, R.id.iv_set_msg_new_remind);
		assertAlert(false, false, false);
		// A fresh screen shows the saved states: the sub-switches keep their own values under a
		// master switch that is off.
		SetMsgNotifyActivity again = open(SetMsgNotifyActivity.class);
		assertFalse(((CheckBox) again.findViewById(R.id.iv_set_msg_new_msg)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.iv_set_msg_new_msg_ring)).isChecked());
		assertFalse(((CheckBox) again.findViewById(R.id.iv_set_msg_new_remind_vibration)).isChecked());
	}

	// Job 3: the chosen barrage colours are taken by the message popup and the reminder popup.
	@Test
	public void barrageColours() {
		SetBarrageColorActivity screen = open(SetBarrageColorActivity.class);
		// The defaults are white for the first colour and red for the second; picking green and
		// blue moves the check marks.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_barrage_white_one).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_barrage_red_two).getVisibility());
		click(screen, R.id.set_barrage_green_layout);
		click(screen, R.id.set_barrage_two_blue_layout);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_barrage_green_one).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.iv_barrage_white_one).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_barrage_blue_two).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.iv_barrage_red_two).getVisibility());
		// The first colour goes to the message window and the second to the reminder window, read
		// from their static messageView fields.
		DesktopMessageWindow.setMessage("新消息");
		DesktopRemindWindow.setMessage("提醒");
		TextView msg = ReflectionHelpers.getStaticField(DesktopMessageWindow.class, "messageView");
		TextView remind = ReflectionHelpers.getStaticField(DesktopRemindWindow.class, "messageView");
		assertEquals(app.getResources().getColor(R.color.green), msg.getCurrentTextColor());
		assertEquals(app.getResources().getColor(R.color.blue), remind.getCurrentTextColor());
	}

	// Job 3: each of the six clears asks first, then empties its own data (my reminders with their alarms).
	@Test
	public void messageLogClears() {
		bindCouple("lboy", "lgirl");
		// One chat message and one row in each of five tables are seeded. The remind-me row, added
		// through RemindScheduler, also arms an alarm that reminderAlarms counts.
		MessageSender.sendText("你好");
		SecretStore.addSecret(app, "2024年1月1日 10:00", "收到的", "2099年1月1日 10:00");
		RemindScheduler.addRemind(app, "2024年1月1日 10:00", "起床", "2099年1月1日 08:00");
		SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
		db.insert("secret_send", null, values("set_time", "t", "content", "发出的", "open_time", "2099年1月1日 10:00"));
		db.insert("remind_you", null, values("set_time", "t", "content", "吃药", "remind_time", "2099年1月1日 10:00"));
		db.insert("memorial_day", null, values("isLunar", "false", "name", "生日", "time", "2000-1-1", "remark", ""));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		await("my reminder's alarm", () -> reminderAlarms(alarms) == 1);
		assertEquals(1, EMChatManager.getInstance().getConversation("lgirl").getAllMsgCount());

		SetMsgLogActivity screen = open(SetMsgLogActivity.class);
		// Each pair holds a clear button and the table it empties; null stands for the chat
		// conversation.
		Object[][] rows = { { R.id.btn_set_msg_clear_chat, null }, { R.id.btn_set_msg_clear_secret_received, "secret_receive" },
				{ R.id.btn_set_msg_clear_secret_sent, "secret_send" }, { R.id.btn_set_msg_clear_remind_me, "remind_me" },
				{ R.id.btn_set_msg_clear_remind_you, "remind_you" }, { R.id.btn_set_msg_clear_md, "memorial_day" } };
		for (Object[] row : rows) {
			String label = text(screen, (Integer) row[0]);
			click(screen, (Integer) row[0]);
			// The confirm text embeds the button's label. The second button keeps the data, while
			// the first empties it and shows a toast built from the label's first two characters.
			assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要" + label + "吗？"));
			dialogClick(R.id.confirmDialogSecond);
			assertEquals(label, 1, count(row[1]));
			click(screen, (Integer) row[0]);
			dialogClick(R.id.confirmDialogFirst);
			awaitToast("已" + label.substring(0, 2));
			assertEquals(label, 0, count(row[1]));
		}
		// Clearing my reminders also cancels their alarm.
		assertEquals(0, reminderAlarms(alarms));
	}

	// Job 3: help switches: Wi-Fi-only reaches the update check, Enter sends the chat input.
	@Test
	public void helpSwitches() {
		register("helper", "pw-helper", true);
		MainActivity main = login("helper", "pw-helper");
		// A newer version is stored, but with the default switches the settings screen keeps
		// iv_avatar hidden and Enter does not clear the chat input.
		app.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).edit().putString("latest_version", "9.1").commit();
		SetActivity set = open(SetActivity.class);
		idle();
		assertEquals(View.GONE, set.findViewById(R.id.iv_avatar).getVisibility());
		EditText input = (EditText) main.findViewById(R.id.edittext);
		input.setText("hello");
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(input.getText().toString().contains("hello"));

		SetHelpFunctionActivity help = open(SetHelpFunctionActivity.class);
		assertTrue(((CheckBox) help.findViewById(R.id.iv_set_help_update)).isChecked());
		assertFalse(((CheckBox) help.findViewById(R.id.iv_set_help_enter_send)).isChecked());
		// After both switches are flipped, Enter sends the input, which empties it, and the toast
		// reports that no friend is bound.
		click(help, R.id.iv_set_help_update);
		click(help, R.id.iv_set_help_enter_send);
		input.setText("hello");
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("", input.getText().toString());
		awaitToast("您没有绑定好友");

		// After MainActivity is reopened, the settings screen shows iv_avatar.
		open(MainActivity.class);
		SetActivity again = open(SetActivity.class);
		idle();
		assertEquals(View.VISIBLE, again.findViewById(R.id.iv_avatar).getVisibility());
	}

	// Job 4: the title menus: share, love story, about us, speaker/earpiece.
	@Test
	public void titleMenus() throws Exception {
		register("menu", "pw-menu", true);
		MainActivity main = login("menu", "pw-menu");
		// menu clicks a tab, opens the title popup and returns its content, read from the moreMenu
		// field.
		View home = menu(main, R.id.chat_btn);
		assertTrue(texts(home).contains("分享"));
		home.findViewById(R.id.btn_clear_cache).performClick();
		// Sharing starts a chooser that wraps an ACTION_SEND carrying a non-empty file at the
		// share path.
		Intent chooser = awaitStartedAction(Intent.ACTION_CHOOSER);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		File shot = new File(ImageHelper.getSharePath(app));
		assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(shot.length() > 0);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("弹爱"));

		View me = menu(main, R.id.me_btn);
		me.findViewById(R.id.btn_love_story).performClick();
		Intent browser = awaitStartedAction(Intent.ACTION_VIEW);
		assertEquals("http://www.cjzww.com/book/64928.html", browser.getDataString());
		menu(main, R.id.me_btn).findViewById(R.id.btn_about_us).performClick();
		awaitStarted(AboutUsActivity.class);

		View chat = menu(main, R.id.home_btn);
		// The button shows the mode it switches to, and VoiceModeStore holds the current mode.
		assertEquals("外放模式", text(chat, R.id.events_button));
		chat.findViewById(R.id.btn_mute).performClick();
		assertEquals("语音播放：已切换至外放模式", toast());
		assertTrue(VoiceModeStore.isOutMode(app));
		chat = menu(main, R.id.home_btn);
		assertEquals("听筒模式", text(chat, R.id.events_button));
		chat.findViewById(R.id.btn_mute).performClick();
		assertEquals("语音播放：已切换至听筒模式", toast());
		assertFalse(VoiceModeStore.isOutMode(app));
	}

	// Job 5: a push message becomes a system notice, listed and counted in the badge.
	@Test
	public void pushNotice() {
		register("pushee", "pw-pushee", true);
		MainActivity main = login("pushee", "pw-pushee");
		assertEquals(View.GONE, main.findViewById(R.id.badge_icon).getVisibility());
		// One message carries text and the other a custom payload; both must be dispatched and
		// raise the badge.
		UMessage text = new UMessage();
		text.text = "系统维护通知";
		UMessage custom = new UMessage();
		custom.custom = "新版本上线";
		assertTrue(PushAgent.getInstance(app).dispatchMessage(text));
		assertTrue(PushAgent.getInstance(app).dispatchMessage(custom));
		await("the badge", () -> main.findViewById(R.id.badge_icon).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, main.findViewById(R.id.overlay_unread).getVisibility());

		NotifyActivity notices = open(NotifyActivity.class);
		ExpandableListView list = (ExpandableListView) notices.findViewById(R.id.expandlistview);
		// Group 1 counts both notices, newest first; reading one opens ShowSystemNotifyActivity
		// with its content.
		assertTrue(texts(list.getExpandableListAdapter().getGroupView(1, false, null, list)).contains("系统消息（2）"));
		View newest = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
		assertTrue(texts(newest).contains("新版本上线"));
		assertTrue(texts(list.getExpandableListAdapter().getChildView(1, 1, false, null, list)).contains("系统维护通知"));
		newest.findViewById(R.id.rl_notify_child_system).performClick();
		assertEquals("新版本上线", awaitStarted(ShowSystemNotifyActivity.class).getStringExtra("content"));
		// The badge stays until the second notice is read as well.
		assertEquals(View.VISIBLE, main.findViewById(R.id.badge_icon).getVisibility());
		list.getExpandableListAdapter().getChildView(1, 1, false, null, list)
				.findViewById(R.id.rl_notify_child_system).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.badge_icon).getVisibility());
	}

	// Job 6: back sends the app to the background, quit finishes it, a right swipe closes screens.
	@Test
	public void backQuitSwipe() {
		register("backer", "pw-backer", true);
		MainActivity main = login("backer", "pw-backer");
		// A back key-up moves the task to the back without finishing the activity; the quit row
		// finishes it.
		assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(main).isTaskMovedToBack());
		assertFalse(main.isFinishing());
		click(main, R.id.me_quite_layout);
		assertTrue(main.isFinishing());

		Class<?>[] screens = { SetActivity.class, SetMsgNotifyActivity.class, SetBarrageColorActivity.class,
				SetMsgLogActivity.class, SetHelpFunctionActivity.class, SetFeedbackActivity.class, SetAboutActivity.class,
				NotifyActivity.class, AboutUsActivity.class, UserMsgActivity.class };
		for (Class<?> type : screens) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<Activity>) type);
			// A 300 px right swipe, flat and quick, must finish each listed screen.
			swipe(screen, 300, 0, 0);
			assertTrue(type.getSimpleName(), screen.isFinishing());
		}
	}

	// Job 6: left, short, slanted and slow swipes leave the screen open.
	@Test
	public void swipesThatDoNotClose() {
		SetAboutActivity screen = open(SetAboutActivity.class);
		// A left swipe, an 80 px swipe, a swipe with 120 px of vertical drift and a swipe held for
		// 600 ms must each leave the screen open.
		swipe(screen, -300, 0, 0);
		swipe(screen, 80, 0, 0);
		swipe(screen, 300, 120, 0);
		swipe(screen, 300, 0, 600);
		assertFalse(screen.isFinishing());
	}


	/**
	 * Down at (50,400), up at the offset. Both events carry event time t, so the only time between
	 * them is what settle lets pass.
	 */
	private static void swipe(Activity screen, float dx, float dy, long holdMillis) {
		long t = SystemClock.uptimeMillis();
		screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
		if (holdMillis > 0) {
			settle(holdMillis);
		}
		screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50 + dx, 400 + dy, 0));
	}

	/**
	 * Taps at (20,20) inside the view and then idles.
	 */
	private static void tap(View row) {
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 20, 0));
		idle();
	}

	/**
	 * Cancelling the vibrator and clearing the played sounds first means each check sees only this
	 * alert. Messages use msgSoundPool with R.raw.alarm, and reminders use remindSoundPool with
	 * R.raw.alarm2.
	 */
	private void assertAlert(boolean message, boolean rings, boolean vibrates) {
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.cancel();
		Object pool = ReflectionHelpers.getStaticField(NotificationAlerts.class, message ? "msgSoundPool" : "remindSoundPool");
		shadowOf((android.media.SoundPool) pool).clearPlayed();
		if (message) {
			NotificationAlerts.playMsgAlert(app);
		} else {
			NotificationAlerts.playRemindAlert(app);
		}
		assertEquals(rings, shadowOf((android.media.SoundPool) pool).wasResourcePlayed(message ? R.raw.alarm : R.raw.alarm2));
		assertEquals(vibrates, shadowOf(vibrator).isVibrating());
	}

	private static View menu(MainActivity main, int tab) {
		click(main, tab);
		idle();
		main.titleMore(main.findViewById(R.id.message_pager));
		PopupWindow popup = ReflectionHelpers.getField(main, "moreMenu");
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	/**
	 * Consumes started intents on each poll until one has the action; other intents are dropped.
	 * The one-element array carries the match out of the lambda.
	 */
	private Intent awaitStartedAction(String action) {
		Intent[] found = new Intent[1];
		await("an intent " + action, () -> {
			for (Intent i = nextStarted(); i != null; i = nextStarted()) {
				if (action.equals(i.getAction())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/**
	 * Consumes started-for-result requests until one has the action. fail throws, so the return
	 * after it is never reached.
	 */
	private static IntentForResult forResult(Activity activity, String action) {
		for (IntentForResult r = shadowOf(activity).getNextStartedActivityForResult(); r != null;
				r = shadowOf(activity).getNextStartedActivityForResult()) {
			if (action.equals(r.intent.getAction())) {
				return r;
			}
		}
		fail("no " + action + " started");
		return null;
	}

	/**
	 * Presses a view of the latest dialog, idles, and returns that view's text.
	 */
	private static String dialogClick(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView view = (TextView) dialog.findViewById(id);
		view.performClick();
		idle();
		return view.getText().toString();
	}

	/**
	 * With a null table, counts the messages in the partner conversation; otherwise counts the
	 * table's rows with DatabaseUtils.queryNumEntries.
	 */
	private static int count(Object table) {
		if (table == null) {
			return EMChatManager.getInstance().getConversation("lgirl").getAllMsgCount();
		}
		return (int) android.database.DatabaseUtils.queryNumEntries(
				AppDatabaseHelper.forCurrentUser().getWritableDatabase(), (String) table);
	}

	/**
	 * Counts the scheduled alarms whose content extra is the seeded reminder's text.
	 */
	private static int reminderAlarms(AlarmManager alarms) {
		int n = 0;
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			n += "起床".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("content")) ? 1 : 0;
		}
		return n;
	}

	/**
	 * Arguments alternate key and value; an odd count makes pairs[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static ContentValues values(String... pairs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2) {
			values.put(pairs[i], pairs[i + 1]);
		}
		return values;
	}

	/**
	 * Creates the parent directories, then writes a 300x300 JPEG filled with one colour;
	 * try-with-resources closes the stream.
	 */
	private static void writeJpeg(File file, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * Any read error counts as a mismatch, so a polling await keeps waiting while the file is
	 * missing.
	 */
	private static boolean sameBytes(String path, byte[] bytes) {
		try {
			return java.util.Arrays.equals(Files.readAllBytes(new File(path).toPath()), bytes);
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/**
	 * The background fetch stores its bytes in the array. A fetch that delivers null bytes leaves
	 * the wait unsatisfied.
	 */
	private static byte[] cloudAvatar(String name) {
		byte[][] data = new byte[1][];
		cloudUser(name).getAVFile("my_avatar").getDataInBackground(new GetDataCallback() {
			@Override
			public void done(byte[] bytes, AVException e) {
				data[0] = bytes;
			}
		});
		await("the cloud avatar", () -> data[0] != null);
		return data[0];
	}

	/**
	 * A null drawable, or one created from pic_head, counts as the default avatar.
	 */
	private static boolean isDefault(Drawable drawable) {
		return drawable == null || shadowOf(drawable).getCreatedFromResId() == R.drawable.pic_head;
	}

	/**
	 * Returns the resource id the ImageView's drawable was created from, as recorded by its
	 * shadow.
	 */
	private static int resId(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
