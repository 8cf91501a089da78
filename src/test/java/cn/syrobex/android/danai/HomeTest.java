/*
 * Robolectric tests for the home screen. They cover the picture pager's auto-scroll and dots, the
 * circle menu, reminders for oneself and for the partner, secrets, memorial days, and the alarms
 * that must survive login, logout and a time change. Each test builds its state through the
 * activities as a user would: register, log in, open a screen, fill its date or time dialog and
 * save. It then checks the stored rows, the alarms held by the shadow AlarmManager and the
 * floating window. The main looper is paused, so virtual time only moves through idleFor,
 * runOneTask or the base class's idle calls. The private helpers at the end find alarms by request
 * code or by their "memorial" content extra, build Calendars aligned to the minute, drive dialogs
 * and tap list rows.
 */
package cn.syrobex.android.danai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import android.support.v4.view.ViewPager;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.MemorialDayActivity;
import cn.syrobex.android.danai.activity.NewMemorialDayActivity;
import cn.syrobex.android.danai.activity.NewRemindActivity;
import cn.syrobex.android.danai.activity.NewSecretActivity;
import cn.syrobex.android.danai.activity.RemindActivity;
import cn.syrobex.android.danai.activity.SecretActivity;
import cn.syrobex.android.danai.activity.SetActivity;
import cn.syrobex.android.danai.activity.SetHomeImageActivity;
import cn.syrobex.android.danai.activity.SetLoveTimeActivity;
import cn.syrobex.android.danai.dao.MemorialDayDao;
import cn.syrobex.android.danai.dao.RemindDao;
import cn.syrobex.android.danai.dao.SecretDao;
import cn.syrobex.android.danai.model.MemorialDay;
import cn.syrobex.android.danai.model.RemindMeItem;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.LunarCalendar;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.widget.CircleMenuItem;
import cn.syrobex.android.danai.widget.CircleMenuLayout;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

public class HomeTest extends AppTestBase {
	// Job 1: home pictures, auto scroll, dots, a single picture that must not spin.
	@Test
	public void homePictures() throws Exception {
		// The register and login helpers return the MainActivity whose pager is checked; with no
		// home image set, the pager holds four pictures.
		register("hana", "pw-hana", false);
		MainActivity main = login("hana", "pw-hana");
		ViewPager pager = (ViewPager) main.findViewById(R.id.bgpager);
		assertEquals(4, pager.getAdapter().getCount());
		ImageView dot2 = (ImageView) main.findViewById(R.id.circle2);
		// The assertions pin the pages reached after 2.1 s, 5.6 s and 10.6 s of virtual time.
		looper().idleFor(Duration.ofMillis(2100));
		assertEquals(1, pager.getCurrentItem());
		looper().idleFor(Duration.ofMillis(3500));
		// computeScroll runs the pager's pending scroll step, so the dot drawable is read after
		// the page change is applied.
		pager.computeScroll();
		assertEquals(R.drawable.ic_focus, shadowOf(dot2.getDrawable()).getCreatedFromResId());
		looper().idleFor(Duration.ofMillis(5000));
		assertEquals(2, pager.getCurrentItem());

		// Picking a home image starts a request with code 0. Its result leads the activity to
		// start a crop request with code 2.
		SetHomeImageActivity set = open(SetHomeImageActivity.class);
		set.homeImageClick(set.findViewById(R.id.tv_home_change1));
		Intent pick = forResult(set, 0);
		// A real 160x90 JPEG is written so that the returned file Uri points at readable data.
		File src = new File(app.getCacheDir(), "photo.jpg");
		Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90,
				new FileOutputStream(src));
		shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
		Intent crop = forResult(set, 2);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop output is written at the path ImageHelper gives for "homeimage1" before the
		// crop result arrives with a null Intent, so the activity has to read that file rather
		// than the result data.
		Bitmap.createBitmap(800, 450, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90,
				new FileOutputStream(ImageHelper.getImagePathByName(app, "homeimage1")));
		shadowOf(set).receiveResult(crop, Activity.RESULT_OK, null);
		// One custom image replaces the four pictures and hides the second dot.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(View.GONE, dot2.getVisibility());
		// SystemClock.sleep moves the clock 6 s without running tasks. The loop then runs at most
		// 500 queued tasks, so a scroll runnable that keeps reposting itself fails the assertion
		// instead of hanging the test.
		SystemClock.sleep(6000);
		for (int i = 0; i < 500 && !looper().isIdle(); i++) {
			looper().runOneTask();
		}
		assertTrue("one picture must not spin", looper().isIdle());
		assertEquals(0, pager.getCurrentItem());

		// Deleting the custom image brings back the four pictures and the auto-scroll.
		set.homeImageClick(set.findViewById(R.id.tv_home_delete1));
		assertEquals(4, pager.getAdapter().getCount());
		looper().idleFor(Duration.ofMillis(6000));
		int shown = pager.getCurrentItem();
		// After the screens are closed, 12 s of idle time must leave the pager on the same page,
		// so the scroll timer has to stop with them.
		closeAll();
		looper().idleFor(Duration.ofMillis(12000));
		assertEquals(shown, pager.getCurrentItem());
	}

	// Job 2: the circle menu turns to a tapped item and opens it.
	@Test
	public void circleMenu() {
		register("ivy", "pw-ivy", false);
		MainActivity main = login("ivy", "pw-ivy");
		CircleMenuLayout menu = (CircleMenuLayout) main.findViewById(R.id.circlemenulayout);
		// tapMenu idles 300 ms after the tap so the turn finishes. The popup is then identified by
		// its class's simple name.
		tapMenu(menu, "在哪儿");
		assertEquals("LocationPopup", popup().getClass().getSimpleName());
		popup().dismiss();
		CircleMenuItem remind = tapMenu(menu, "提醒");
		// After the turn, the tapped item must sit at 90 degrees, within a tolerance of 2 degrees.
		assertEquals(90f, remind.getAngle(), 2f);
		assertEquals("RemindPopup", popup().getClass().getSimpleName());
		// The popup's yes button opens the reminders for oneself (remindMe true). The secret
		// popup's no button opens the sent secrets (isReceive false).
		popup().getContentView().findViewById(R.id.remindPopupYes).performClick();
		assertTrue(awaitStarted(RemindActivity.class).getBooleanExtra("remindMe", false));
		tapMenu(menu, "小秘密");
		assertEquals("SecretPopup", popup().getClass().getSimpleName());
		popup().getContentView().findViewById(R.id.secretPopupNo).performClick();
		assertFalse(awaitStarted(SecretActivity.class).getBooleanExtra("isReceive", true));
		tapMenu(menu, "纪念日");
		awaitStarted(MemorialDayActivity.class);
		// a circle menu laid out before its items are added
		CircleMenuLayout empty = new CircleMenuLayout(main);
		int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
		empty.measure(size, size);
		empty.layout(0, 0, 300, 300);
		assertEquals(0, empty.getChildCount());
	}

	// Job 3: remind me: refusals, the stored reminder and its alarm, the popup, the row dialog.
	@Test
	public void remindMe() throws Exception {
		register("ann", "pw-ann", false);
		login("ann", "pw-ann");
		// With remindMe true, the list shows the reminders one sets for oneself.
		RemindActivity list = open(RemindActivity.class, new Intent(app, RemindActivity.class).putExtra("remindMe", true));
		// newClick only asks for the new-reminder screen; start builds and sets up that activity
		// from the Intent it asked for.
		list.newClick(null);
		ActivityController<NewRemindActivity> c = start(NewRemindActivity.class);
		NewRemindActivity nr = c.get();
		// The checks run in order: an empty content is refused first, then a time one day in the
		// past, then a time one day ahead is accepted.
		click(nr, R.id.btn_send_ok);
		assertEquals("提醒内容不能为空", toast());
		type(nr, R.id.et_new_remind_content, "买花");
		// inMinutes(-24 * 60) gives yesterday at the same clock minute with seconds and millis
		// zeroed, so the trigger times can be compared exactly.
		pickTime(nr, R.id.tv_remind_time, inMinutes(-24 * 60));
		click(nr, R.id.btn_send_ok);
		assertEquals("提醒时间不能小于当前时间", toast());
		Calendar when = inMinutes(24 * 60);
		pickTime(nr, R.id.tv_remind_time, when);
		click(nr, R.id.btn_send_ok);
		assertEquals("提醒建立成功", toast());
		assertTrue(nr.isFinishing());
		// The finished activity is walked through pause, stop and destroy before the store is
		// read.
		c.pause().stop().destroy();
		List<RemindMeItem> stored = new RemindDao().getRemindMe();
		assertEquals(1, stored.size());
		// setPerson "me" marks a reminder set by oneself. Its msgId is the request code of the
		// alarm's PendingIntent, which alarm(id) matches.
		assertEquals("me", stored.get(0).setPerson);
		int id = stored.get(0).msgId;
		ScheduledAlarm alarm = alarm(id);
		assertEquals(when.getTimeInMillis(), alarm.triggerAtTime);
		assertEquals(1, list(list, R.id.lv_remind_list).getAdapter().getCount());

		// Sending the PendingIntent fires the alarm the way the system would. idle then lets it
		// show the floating window, which is read through its static floatingView field.
		alarm.operation.send();
		idle();
		View window = ReflectionHelpers.getStaticField(DesktopRemindWindow.class, "floatingView");
		assertNotNull(window.getParent());
		TextView text = (TextView) window.findViewById(R.id.float_window_content);
		assertEquals("提醒：买花", text.getText().toString());
		assertEquals(app.getResources().getColor(R.color.red), text.getCurrentTextColor());
		Object pool = ReflectionHelpers.getStaticField(NotificationAlerts.class, "remindSoundPool");
		// The reminder alert must have played R.raw.alarm2 from the remind sound pool.
		assertTrue(shadowOf((android.media.SoundPool) pool).wasResourcePlayed(R.raw.alarm2));

		// The row dialog's cancel button toggles. The first press removes the alarm and flags the
		// row as cancelled; the second press restores the same trigger time. The ok button deletes
		// both the row and the alarm.
		assertEquals("取消提醒", tapRow(list, R.id.lv_remind_list, R.id.remind_layout, R.id.cancel));
		assertEquals(null, alarm(id));
		assertTrue(new RemindDao().getRemindMe().get(0).cancelled);
		assertEquals("恢复提醒", tapRow(list, R.id.lv_remind_list, R.id.remind_layout, R.id.cancel));
		assertEquals(when.getTimeInMillis(), alarm(id).triggerAtTime);
		assertEquals("删除提醒", tapRow(list, R.id.lv_remind_list, R.id.remind_layout, R.id.ok));
		assertEquals(null, alarm(id));
		assertEquals(0, new RemindDao().getRemindMe().size());
		assertEquals(0, list(list, R.id.lv_remind_list).getAdapter().getCount());
	}

	// Job 4: remind the partner: sent list, progress, screen shut; the partner stores it with an alarm.
	@Test
	public void remindPartner() {
		// bindCouple logs in the first user, bound to the second one as partner.
		bindCouple("bob", "amy");
		RemindActivity list = open(RemindActivity.class, new Intent(app, RemindActivity.class).putExtra("remindMe", false));
		list.newClick(null);
		ActivityController<NewRemindActivity> c = start(NewRemindActivity.class);
		NewRemindActivity nr = c.get();
		type(nr, R.id.et_new_remind_content, "带伞");
		Calendar when = inMinutes(90);
		pickTime(nr, R.id.tv_remind_time, when);
		click(nr, R.id.btn_send_ok);
		// A reminder for the partner is sent, and the progress dialog must be closed once the
		// toast shows.
		awaitToast("提醒已发送给对方");
		assertTrue(nr.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		c.pause().stop().destroy();
		// The sender keeps a copy in the remind-you list, not in remind-me.
		assertEquals(1, new RemindDao().getRemindYou().size());
		assertEquals(1, list(list, R.id.lv_remind_list).getAdapter().getCount());
		// The sender deletes the copy before the partner logs in, and the partner still receives
		// the reminder below.
		assertEquals("删除提醒", tapRow(list, R.id.lv_remind_list, R.id.remind_layout, R.id.ok));
		assertEquals(0, new RemindDao().getRemindYou().size());
		assertEquals(0, list(list, R.id.lv_remind_list).getAdapter().getCount());

		// After switching to the partner, the test polls until the reminder is stored and the
		// arrival toast shows.
		switchTo("amy", "pw-amy");
		await("the partner's reminder", () -> new RemindDao().getRemindMe().size() == 1);
		awaitToast("对方给你发来一条提醒");
		RemindMeItem got = new RemindDao().getRemindMe().get(0);
		// A received reminder is stored with setPerson "you" and armed at the sender's chosen
		// time.
		assertEquals("you", got.setPerson);
		assertEquals("带伞", got.content);
		assertEquals(when.getTimeInMillis(), alarm(got.msgId).triggerAtTime);
	}

	// Job 5: a secret sent, received locked with the popup, a reminder at its open time, rows deleted.
	@Test
	public void secrets() throws Exception {
		bindCouple("tom", "liz");
		// With isReceive false, the screen lists the secrets that were sent.
		SecretActivity sent = open(SecretActivity.class, new Intent(app, SecretActivity.class).putExtra("isReceive", false));
		sent.newClick(null);
		ActivityController<NewSecretActivity> c = start(NewSecretActivity.class);
		NewSecretActivity ns = c.get();
		type(ns, R.id.et_new_secret_content, "礼物在抽屉");
		// The open time is three days ahead, at a whole minute.
		Calendar open = inMinutes(3 * 24 * 60);
		pickTime(ns, R.id.tv_new_secret_time, open);
		click(ns, R.id.btn_new_secret_ok);
		awaitToast("小秘密已发送给对方");
		assertTrue(ns.isFinishing());
		c.pause().stop().destroy();
		assertEquals(1, new SecretDao().getSent().size());
		// The sent row shows the secret's text; row 0 is built fresh with a null convertView.
		assertTrue(texts(list(sent, R.id.lv_secret_list).getAdapter().getView(0, null, null)).contains("礼物在抽屉"));
		assertEquals("删除小秘密", tapRow(sent, R.id.lv_secret_list, R.id.secret_layout, R.id.ok));
		assertEquals(0, new SecretDao().getSent().size());

		switchTo("liz", "pw-liz");
		await("the secret", () -> new SecretDao().getReceived().size() == 1);
		// On arrival, the floating window announces the secret without revealing its content.
		View window = ReflectionHelpers.getStaticField(DesktopRemindWindow.class, "floatingView");
		assertNotNull(window.getParent());
		assertTrue(texts(window).contains("小秘密：对方给你发来一条小秘密"));
		SecretActivity got = open(SecretActivity.class, new Intent(app, SecretActivity.class).putExtra("isReceive", true));
		// The received list hides the create button. Its row hides the text and shows the badge
		// until the open time.
		assertEquals(View.GONE, got.findViewById(R.id.btn_create_secret).getVisibility());
		View row = list(got, R.id.lv_secret_list).getAdapter().getView(0, null, null);
		assertFalse(texts(row).contains("礼物在抽屉"));
		assertEquals(View.VISIBLE, row.findViewById(R.id.secret_badge).getVisibility());
		// On the received list, the dialog's cancel button turns the secret into a remind-me row
		// whose alarm fires at the secret's open time.
		assertEquals("加入到提醒", tapRow(got, R.id.lv_secret_list, R.id.secret_layout, R.id.cancel));
		RemindMeItem remind = new RemindDao().getRemindMe().get(0);
		assertEquals("小秘密：你有一条小秘密可以查看喽", remind.content);
		assertEquals(open.getTimeInMillis(), alarm(remind.msgId).triggerAtTime);
		assertEquals("删除小秘密", tapRow(got, R.id.lv_secret_list, R.id.secret_layout, R.id.ok));
		assertEquals(0, new SecretDao().getReceived().size());
	}

	// Job 6: days together, solar and lunar memorial days, the midnight check that re-arms itself.
	@Test
	public void memorialDays() throws Exception {
		register("kim", "pw-kim", true);
		login("kim", "pw-kim");
		MemorialDayActivity days = open(MemorialDayActivity.class);
		TextView led = (TextView) days.findViewById(R.id.memorial_day_led);
		// With no date set, the day counter reads 0.
		assertEquals("0", led.getText().toString());
		days.timeClick(null);
		ActivityController<SetLoveTimeActivity> love = start(SetLoveTimeActivity.class);
		// Only the date part reaches the dialog; after saving, the counter reads 100.
		pickDate(love.get(), inMinutes(-100 * 24 * 60 - 1));
		love.get().saveClick(null);
		assertEquals("100", led.getText().toString());

		Calendar today = Calendar.getInstance();
		// Takes the part of today's lunar date after the year character. The loop steps back one
		// day at a time from 300 days ago until it finds a date with the same lunar month and day,
		// so the lunar memorial day falls on today.
		String lunarToday = new LunarCalendar(today).toString().split("年")[1];
		Calendar lunarDay = inMinutes(-300 * 24 * 60);
		while (!new LunarCalendar(lunarDay).toString().split("年")[1].equals(lunarToday)) {
			lunarDay.add(Calendar.DAY_OF_MONTH, -1);
		}
		// Three days are added: the lunar one, which falls today, a solar one 2 days back, and a
		// solar one 5 days back that shares the lunar one's name.
		addDay(days, "初见", lunarDay, true, "咖啡馆");
		addDay(days, "搬家", inMinutes(-2 * 24 * 60), false, "");
		addDay(days, "初见", inMinutes(-5 * 24 * 60), false, "");
		ListView list = (ListView) days.findViewById(R.id.memorial_list);
		String shown = texts(list.getAdapter().getView(0, null, list)) + texts(list.getAdapter().getView(1, null, list));
		assertTrue(shown, shown.contains("初见") && shown.contains("农历：" + lunarToday) && shown.contains("搬家"));

		// Three memorial alarms are expected, sorted by trigger time so that index 0 is the
		// earliest.
		await("the memorial alarms", () -> memorialAlarms().size() == 3);
		ScheduledAlarm midnight = memorialAlarms().get(0);
		// Firing the earliest alarm shows today's lunar day in the window and leaves three alarms,
		// at the next three midnights.
		midnight.operation.send();
		idle();
		View window = ReflectionHelpers.getStaticField(DesktopRemindWindow.class, "floatingView");
		assertTrue(texts(window), texts(window).contains("纪念日：今天是初见，别忘记喽~"));
		assertEquals(3, memorialAlarms().size());
		Calendar next = (Calendar) today.clone();
		next.add(Calendar.DAY_OF_MONTH, 1);
		next.set(Calendar.HOUR_OF_DAY, 0);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		// next starts at tomorrow 00:00:00.000, and each later alarm is one day further on.
		assertEquals(next.getTimeInMillis(), memorialAlarms().get(0).triggerAtTime);
		next.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(next.getTimeInMillis(), memorialAlarms().get(1).triggerAtTime);
		next.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(next.getTimeInMillis(), memorialAlarms().get(2).triggerAtTime);

		// Tapping row 0 and then the dialog's first option deletes the day in that row.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_container).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.optionDialogFirst).performClick();
		idle();
		// only the tapped day goes, not the other day of the same name
		List<MemorialDay> left = new MemorialDayDao().getAll();
		assertEquals(2, left.size());
		// The remaining days come back in this order: the 2-day solar one, then the solar day with
		// the shared name.
		assertTrue(left.get(0).name.equals("搬家") && left.get(1).name.equals("初见") && !left.get(1).lunar);
	}

	// Job 7: alarms at start and login, cancelled at logout, re-armed on a time change; msgId 1 coexists.
	@Test
	public void alarmsStayRight() throws Exception {
		// The three memorial alarms exist before anyone logs in.
		await("memorial alarms at app start", () -> memorialAlarms().size() == 3);
		register("joe", "pw-joe", true);
		login("joe", "pw-joe");
		RemindActivity list = open(RemindActivity.class, new Intent(app, RemindActivity.class).putExtra("remindMe", true));
		list.newClick(null);
		ActivityController<NewRemindActivity> c = start(NewRemindActivity.class);
		type(c.get(), R.id.et_new_remind_content, "交房租");
		Calendar when = inMinutes(45);
		pickTime(c.get(), R.id.tv_remind_time, when);
		click(c.get(), R.id.btn_send_ok);
		// The first reminder gets msgId 1, so its alarm's request code is 1 while the memorial
		// alarms are still scheduled.
		assertEquals(1, new RemindDao().getRemindMe().get(0).msgId);
		assertReminderAndMemorials(when);

		SetActivity set = open(SetActivity.class);
		tap(set.findViewById(R.id.btn_exit_login));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogFirst).performClick();
		// Confirming logout must clear every alarm, the memorial ones included.
		await("alarms cancelled at logout", () -> alarms().getScheduledAlarms().isEmpty());

		closeAll();
		login("joe", "pw-joe");
		// Logging in again arms four alarms: the reminder and three memorials.
		await("alarms at login", () -> alarms().getScheduledAlarms().size() == 4);
		assertReminderAndMemorials(when);

		AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Every alarm is cancelled through the real AlarmManager; the time-changed broadcast alone
		// must rebuild all four.
		for (ScheduledAlarm a : alarms().getScheduledAlarms()) {
			manager.cancel(a.operation);
		}
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		await("alarms after a time change", () -> alarms().getScheduledAlarms().size() == 4);
		assertReminderAndMemorials(when);
	}

	/**
	 * Waits for the three memorial alarms, then checks that the alarm with request code 1 is the
	 * reminder. It is told apart from the memorial alarms by its "content" extra, which holds the
	 * reminder text where theirs holds "memorial".
	 */
	private void assertReminderAndMemorials(Calendar when) {
		await("the memorial alarms", () -> memorialAlarms().size() == 3);
		ScheduledAlarm first = alarm(1);
		assertEquals(when.getTimeInMillis(), first.triggerAtTime);
		assertEquals("交房租", shadowOf(first.operation).getSavedIntent().getStringExtra("content"));
	}


	/**
	 * Consumes the started-for-result requests until it finds one with the given code; earlier
	 * requests are dropped. It throws an AssertionError if none matches.
	 */
	private static Intent forResult(Activity activity, int requestCode) {
		for (ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult(); r != null; r = shadowOf(activity).getNextStartedActivityForResult()) {
			if (r.requestCode == requestCode) {
				return r.intent;
			}
		}
		throw new AssertionError("no request " + requestCode);
	}

	/**
	 * The main looper runs in paused mode, so it is cast to ShadowPausedLooper for idleFor,
	 * runOneTask and isIdle.
	 */
	private static ShadowPausedLooper looper() {
		return (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
	}

	private org.robolectric.shadows.ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Returns the first scheduled alarm whose PendingIntent has this request code. It returns null
	 * when none matches, which the tests use to prove a cancellation.
	 */
	private ScheduledAlarm alarm(int requestCode) {
		for (ScheduledAlarm a : alarms().getScheduledAlarms()) {
			if (shadowOf(a.operation).getRequestCode() == requestCode) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Keeps the alarms whose saved Intent has content "memorial" and sorts them by trigger time,
	 * earliest first.
	 */
	private List<ScheduledAlarm> memorialAlarms() {
		List<ScheduledAlarm> found = new ArrayList<>();
		for (ScheduledAlarm a : alarms().getScheduledAlarms()) {
			if ("memorial".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("content"))) {
				found.add(a);
			}
		}
		found.sort((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime));
		return found;
	}

	/**
	 * At 14:37:52, for example, inMinutes(90) gives 16:07:00.000. Seconds and millis are zeroed
	 * because the dialogs only set hours and minutes.
	 */
	private static Calendar inMinutes(int minutes) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MINUTE, minutes);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/**
	 * awaitStarted supplies the Intent a previous click started, so its extras reach the new
	 * activity. setup takes the activity through create, start and resume.
	 */
	private <T extends Activity> ActivityController<T> start(Class<T> type) {
		return Robolectric.buildActivity(type, awaitStarted(type)).setup();
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/**
	 * Down and up share one timestamp at (5,5), so the view sees a tap rather than a long press.
	 */
	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** Taps the first row of the list, presses the dialog button and returns its label. */
	private static String tapRow(Activity activity, int listId, int rowId, int buttonId) {
		// Only row 0 is used, built fresh from the adapter. The label is read after the click and
		// an idle.
		ListView list = list(activity, listId);
		tap(list.getAdapter().getView(0, null, list).findViewById(rowId));
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView button = (TextView) dialog.findViewById(buttonId);
		button.performClick();
		idle();
		return button.getText().toString();
	}

	private static void pickTime(Activity activity, int timeViewId, Calendar when) {
		// timeClick is called by reflection with a null View, and the dialog it shows is taken as
		// the latest dialog.
		ReflectionHelpers.callInstanceMethod(activity, "timeClick", ReflectionHelpers.ClassParameter.from(View.class, null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(when.get(Calendar.YEAR),
				when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
		TimePicker time = (TimePicker) dialog.findViewById(R.id.time_picker);
		// The hour comes from HOUR_OF_DAY, the 0–23 field.
		time.setHour(when.get(Calendar.HOUR_OF_DAY));
		time.setMinute(when.get(Calendar.MINUTE));
		dialog.findViewById(R.id.ok).performClick();
	}

	private static void pickDate(Activity activity, Calendar day) {
		// The date-only dialog uses different ids and confirms with its positive button.
		ReflectionHelpers.callInstanceMethod(activity, "timeClick", ReflectionHelpers.ClassParameter.from(View.class, null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.dp_dialog_date)).updateDate(day.get(Calendar.YEAR),
				day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		dialog.findViewById(R.id.dialog_date_positive).performClick();
	}

	/**
	 * Each add first checks that an empty name is refused, and only then fills the name, remark,
	 * calendar mode and date.
	 */
	private void addDay(MemorialDayActivity days, String name, Calendar day, boolean lunar, String remark) {
		days.addClick(null);
		ActivityController<NewMemorialDayActivity> c = start(NewMemorialDayActivity.class);
		NewMemorialDayActivity add = c.get();
		add.saveClick(null);
		assertEquals("纪念日名称不能为空", toast());
		type(add, R.id.calendar_editview, name);
		type(add, R.id.calener_remarkview, remark);
		((RadioGroup) add.findViewById(R.id.calendar_modegroup)).check(lunar ? R.id.memorial_day_type_lunar
				: R.id.memorial_day_type_solar);
		pickDate(add, day);
		add.saveClick(null);
		assertTrue(add.isFinishing());
		c.pause().stop().destroy();
	}

	/**
	 * Returns the latest popup window recorded by the application shadow.
	 */
	private PopupWindow popup() {
		return shadowOf(app).getLatestPopupWindow();
	}

	/** Taps the named item of the circle menu and lets it turn and open. */
	private static CircleMenuItem tapMenu(CircleMenuLayout menu, String name) {
		// The idle first settles pending layout so that the children's bounds are real. The tap
		// lands on the item's centre with the up event 50 ms after the down.
		idle();
		for (int i = 0; i < menu.getChildCount(); i++) {
			CircleMenuItem item = (CircleMenuItem) menu.getChildAt(i);
			if (name.equals(item.getName())) {
				float x = (item.getLeft() + item.getRight()) / 2f;
				float y = (item.getTop() + item.getBottom()) / 2f;
				long t = SystemClock.uptimeMillis();
				menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
				idle();
				looper().idleFor(Duration.ofMillis(300));
				return item;
			}
		}
		// Reached only when no child's name matches.
		throw new AssertionError("no menu item " + name);
	}
}
