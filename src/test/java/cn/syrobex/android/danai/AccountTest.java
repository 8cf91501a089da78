/*
 * Drives the account screens end to end under Robolectric: start-up, splash re-login,
 * registration, login, forgotten password, password change, logout and chat connection events.
 * Each test builds its state through the base class's helpers (register, login, bindCouple,
 * switchTo), then checks toasts, started intents, UserPrefs values, scheduled alarm counts and the
 * chat client's login state. Server-side events such as removals, deleted contacts and sign-ins
 * elsewhere are caused by calling methods on the chat manager's private "server" object by
 * reflection. restart() stands for a cold start by closing screens and rerunning the application's
 * onCreate.
 */
package cn.syrobex.android.danai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.umeng.message.PushAgent;

import cn.syrobex.android.danai.activity.ForgetPasswordActivity;
import cn.syrobex.android.danai.activity.LoginActivity;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.RegisterActivity;
import cn.syrobex.android.danai.activity.SetAccountSafeActivity;
import cn.syrobex.android.danai.activity.SetActivity;
import cn.syrobex.android.danai.activity.SplashActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

/**
 * Each test begins from the process state that the base class resets before it, so none relies on
 * another's accounts.
 */
public class AccountTest extends AppTestBase {

	// 1 the start: the application's set-up, then Splash with nobody logged in opens the login screen
	@Test
	public void startOpensLoginAfterSplash() {
		// await keeps running the main looper, so this holds whether the application's set-up arms
		// its three alarms at once or through posted work.
		await("alarms armed at start", () -> alarms() == 3);
		// The option is a private field, so it is read by reflection; the set-up must leave it
		// false.
		assertFalse((Boolean) ReflectionHelpers.getField(EMChatManager.getInstance().getChatOptions(), "acceptInvitationAlways"));
		assertTrue(PushAgent.getInstance(app).isEnabled());
		assertNotNull(PushAgent.getInstance(app).getMessageHandler());
		assertNotNull(ReflectionHelpers.getStaticField(DesktopMessageWindow.class, "floatingView"));
		assertNotNull(ReflectionHelpers.getStaticField(DesktopRemindWindow.class, "floatingView"));
		// The start time is taken before Splash opens, so the measured span covers its whole
		// delay; the check bounds it only from below.
		long start = System.currentTimeMillis();
		SplashActivity splash = open(SplashActivity.class);
		awaitStarted(LoginActivity.class);
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertTrue(splash.isFinishing());
	}

	// 2 Splash with a stored login: re-login, partner kept or cleared, Main opened; failed re-login toasts
	@Test
	public void splashReloginsAfterRestart() {
		// bindCouple leaves adam logged in, with each account storing the other as its partner.
		bindCouple("adam", "eve");
		// the contact list cannot be fetched after the chat login: the stored partner stays
		EMChatManager.getInstance().logout();
		// The callback class is loaded by name and built around a splash that is created but never
		// set up; its onSuccess is then called while the chat client is logged out.
		EMCallBack loggedIn = (EMCallBack) ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(getClass().getClassLoader(),
				"cn.syrobex.android.danai.activity.SplashLoginCallback"),
				ClassParameter.from(SplashActivity.class, Robolectric.buildActivity(SplashActivity.class).get()));
		loggedIn.onSuccess();
		assertEquals("eve", UserPrefs.loadPeerName());
		login("adam", "pw-adam");
		// restart makes the next Splash find the stored login as after a cold start.
		restart();
		// Blanking the stored partner lets the next wait prove that Splash fetched it again.
		UserPrefs.savePeerName("");
		open(SplashActivity.class);
		await("partner stored", () -> "eve".equals(UserPrefs.loadPeerName()));
		// Main is built with the very intent Splash started, so any extras it put there reach it.
		open(MainActivity.class, awaitStarted(MainActivity.class));
		assertTrue(EMChat.getInstance().isLoggedIn());
		restart();
		// The contact is removed on the server side only, so the following Splash must notice it
		// and clear the stored partner.
		server("deleteContact", "eve", "adam");
		open(SplashActivity.class);
		await("partner cleared", () -> "".equals(UserPrefs.loadPeerName()));
		open(MainActivity.class, awaitStarted(MainActivity.class));
		restart();
		// A wrong stored chat password makes the re-login fail; Main still opens, and the failure
		// shows as a toast.
		UserPrefs.saveMyPassword("stale");
		open(SplashActivity.class);
		open(MainActivity.class, awaitStarted(MainActivity.class));
		assertEquals("登录失败，请重新登录！", toast());
	}

	// 3 register: cloud user with hx_password and isBoy, chat account, long toast, login fields filled
	@Test
	public void registerCreatesBothAccounts() {
		register("eve", "pw-eve", false);
		assertEquals("注册成功！已将验证邮件发送至您的邮箱！", toast());
		AVUser user = cloudUser("eve");
		assertFalse(user.getBoolean("isBoy"));
		// the chat account has a password of its own: the account password is not kept in the record
		assertFalse(user.getString("hx_password").isEmpty() || user.getString("hx_password").equals("pw-eve"));
		login("eve", "pw-eve");
		assertTrue(EMChat.getInstance().isLoggedIn());
	}

	// 3 register branches: validation toasts, taken name/email, failed chat account removes the cloud user
	@Test
	public void registerRefusesBadForms() throws Exception {
		register("adam", "pw-adam", true);
		RegisterActivity form = open(RegisterActivity.class);
		// Each row holds name, email, password, confirmation and the expected toast; every row is
		// refused, so the same form stays open throughout.
		String[][] cases = {
				{ "", "a@b.c", "p", "p", "请填写用户名" }, { "bob", "", "p", "p", "请填写邮箱地址" },
				{ "bob", "a@b.c", "", "p", "请填写密码" }, { "bob", "a@b.c", "p", "", "请填写确认密码" },
				{ "bo", "a@b.c", "p", "p", "用户名不能少于3个字符！" }, { "bob", "a@b.c", "p", "q", "两个密码不匹配，请检查！" },
				{ "adam", "x@b.c", "p", "p", "用户名已被注册！" }, { "bob", "adam@example.com", "p", "p", "邮箱已被注册！" } };
		for (String[] c : cases) {
			fill(form, c[0], c[1], c[2], c[3]);
			// Consecutive expected texts differ, so a toast left over from the previous row cannot
			// satisfy this wait.
			awaitToast(c[4]);
		}
		// carl already exists on the chat server, so the chat account step fails after the cloud
		// user has been created.
		EMChatManager.getInstance().createAccountOnServer("carl", "other");
		fill(form, "carl", "carl@example.com", "p", "p");
		awaitToast("该用户名已存在！");
		// The label takes a cloud login that fails with code 211 as proof that the cloud user was
		// deleted again.
		await("cloud user removed", () -> cloudLogin("carl", "p") == 211);
		assertFalse(form.isFinishing());
	}

	// 4 log in: cloud then chat login, partner/sex/email stored, alarms re-armed, Main opened
	@Test
	public void loginStoresUserAndOpensMain() {
		register("eve", "pw-eve", false);
		// Clearing the three alarms first lets the wait at the end prove that login arms them
		// again.
		MemorialManager.cancelAlarms();
		assertEquals(0, alarms());
		login("eve", "pw-eve");
		assertEquals("eve", UserPrefs.loadMyName());
		// The stored password is the chat password from the cloud record, not the one typed at
		// login.
		assertEquals(cloudUser("eve").getString("hx_password"), UserPrefs.loadMyPassword());
		assertFalse(UserPrefs.loadMyPassword().equals("pw-eve"));
		// register was called with boy false.
		assertEquals("女", UserPrefs.loadMySex());
		assertEquals("eve@example.com", UserPrefs.loadMyEmail());
		assertEquals("", UserPrefs.loadPeerName());
		assertTrue(EMChat.getInstance().isLoggedIn());
		await("alarms re-armed", () -> alarms() == 3);
	}

	// 4 log in branches: empty fields, wrong cloud password, chat account gone
	@Test
	public void loginRefusesBadInput() {
		register("adam", "pw-adam", true);
		LoginActivity login = open(LoginActivity.class);
		// loginClick gets a null view, so the handler must read only the screen's fields.
		type(login, R.id.loginUsernameEdit, "");
		login.loginClick(null);
		assertEquals("请输入用户名！", toast());
		type(login, R.id.loginUsernameEdit, "adam");
		type(login, R.id.loginPasswordEdit, "");
		login.loginClick(null);
		assertEquals("请输入密码！", toast());
		type(login, R.id.loginPasswordEdit, "wrong");
		login.loginClick(null);
		// Both failures show the same text, so this waits for the toast count to rise rather than
		// for a matching text.
		awaitNewToast("用户名或密码不正确！");
		// The cloud password is now right, but the chat account is gone.
		server("removeAccount", "adam");
		type(login, R.id.loginPasswordEdit, "pw-adam");
		login.loginClick(null);
		awaitNewToast("用户名或密码不正确！");
		assertFalse(login.isFinishing());
		// Drains the shared queue of started activities; no failed login may have opened Main.
		for (Intent i = nextStarted(); i != null; i = nextStarted()) {
			assertFalse(i.getComponent().getClassName().endsWith("MainActivity"));
		}
	}

	// 5 forgot password: empty, unknown email (205), known email closes with the long toast
	@Test
	public void forgotPasswordSendsReset() {
		register("adam", "pw-adam", true);
		LoginActivity login = open(LoginActivity.class);
		login.forgetClick(null);
		ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, awaitStarted(ForgetPasswordActivity.class));
		forget.sendClick(null);
		assertEquals("请填写邮箱地址", toast());
		type(forget, R.id.edit_forget_email, "nobody@example.com");
		forget.sendClick(null);
		awaitToast("该邮箱没有绑定账号！");
		type(forget, R.id.edit_forget_email, "adam@example.com");
		forget.sendClick(null);
		awaitToast("已发送重置密码的信息到您的邮箱，请注意查收");
		assertTrue(forget.isFinishing());
	}

	// 6 change password from settings: branches, then the next login needs the new password
	@Test
	public void changePasswordFromSettings() {
		register("adam", "pw-adam", true);
		MainActivity main = login("adam", "pw-adam");
		SetActivity set = settings(main);
		// tap sends a touch down and up, so the row reacts as it would to a finger.
		tap(set.findViewById(R.id.set_account_safe_layout));
		SetAccountSafeActivity safe = open(SetAccountSafeActivity.class, awaitStarted(SetAccountSafeActivity.class));
		// Each row holds old, new and confirmation passwords and the expected toast; only the last
		// row has matching new passwords, with a wrong old one.
		String[][] cases = { { "", "n", "n", "原始密码不能为空" }, { "o", "", "n", "新密码不能为空" },
				{ "o", "n", "m", "两次输入的新密码不匹配" }, { "bad", "new", "new", "原始密码不正确！" } };
		for (String[] c : cases) {
			type(safe, R.id.et_old_pwd, c[0]);
			type(safe, R.id.et_new_pwd, c[1]);
			type(safe, R.id.et_confirm_pwd, c[2]);
			safe.confirmClick(null);
			awaitToast(c[3]);
		}
		// Only the old password is retyped; the new and confirmation fields still hold "new" from
		// the last row.
		type(safe, R.id.et_old_pwd, "pw-adam");
		safe.confirmClick(null);
		awaitToast("密码修改成功");
		assertTrue(safe.isFinishing());
		closeAll();
		// Logging out of chat as well lets the login below act as a fresh one.
		EMChatManager.getInstance().logout();
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.loginPasswordEdit, "pw-adam");
		login.loginClick(null);
		awaitNewToast("用户名或密码不正确！");
		login("adam", "new");
		assertTrue(EMChat.getInstance().isLoggedIn());
	}

	// 7 log out from settings: cancel does nothing; confirm cancels alarms, logs out, opens login
	@Test
	public void logoutFromSettings() {
		register("adam", "pw-adam", true);
		MainActivity main = login("adam", "pw-adam");
		// One reminder adds a fourth alarm to the three armed at login.
		RemindScheduler.addRemind(app, "2024年01月01日 08:00", "花", "2099年01月01日 08:00");
		await("alarms", () -> alarms() == 4);
		SetActivity set = settings(main);
		tap(set.findViewById(R.id.btn_exit_login));
		button("取消");
		assertFalse(set.isFinishing());
		assertTrue(EMChat.getInstance().isLoggedIn());
		assertEquals(4, alarms());
		tap(set.findViewById(R.id.btn_exit_login));
		button("确定");
		awaitStarted(LoginActivity.class);
		assertFalse(EMChat.getInstance().isLoggedIn());
		assertTrue(main.isFinishing());
		assertTrue(set.isFinishing());
		await("alarms cancelled", () -> alarms() == 0);
		// Logging in again must re-arm all four, the reminder included.
		switchTo("adam", "pw-adam");
		await("alarms re-armed", () -> alarms() == 4);
	}

	// 8 connection events on Main: -1014 dialog (重新登录 / 退出), -1023 dialog, no network toast
	@Test
	public void connectionEventsOnMain() {
		register("adam", "pw-adam", true);
		MainActivity main = login("adam", "pw-adam");
		await("connected", () -> EMChat.getInstance().isLoggedIn());
		// The dialog is expected to show and the chat client to be logged out before either button
		// is chosen.
		server("signInElsewhere", "adam");
		awaitDialog("检测到您的账号在其他设备上登录");
		assertFalse(EMChat.getInstance().isLoggedIn());
		button("重新登录");
		awaitToast("重新登录成功！");
		assertTrue(EMChat.getInstance().isLoggedIn());
		server("signInElsewhere", "adam");
		awaitDialog("检测到您的账号在其他设备上登录");
		button("退出");
		awaitStarted(LoginActivity.class);
		assertTrue(main.isFinishing());
		closeAll();
		main = login("adam", "pw-adam");
		server("removeAccount", "adam");
		awaitDialog("检测到您的账号已被移除！");
		button("知道了");
		// With no active network, the listener taken from ChatHelper by reflection is told of a
		// disconnect, which should show the no-network toast.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		((EMConnectionListener) ReflectionHelpers.getStaticField(ChatHelper.class, "connectionListener")).onDisconnected(-1003);
		awaitToast("当前网络不可用，请检查网络设置！");
	}

	/**
	 * Screens close before onCreate reruns, and the static running flag is cleared because it
	 * outlives the closed screens in the same process.
	 */
	private void restart() {
		closeAll();
		MainActivity.isRunning = false;
		((DanAiApplication) app).onCreate();
	}

	/**
	 * Counts toasts from the moment of the call, then checks the newest toast's full text.
	 */
	private static void awaitNewToast(String text) {
		int shown = ShadowToast.shownToastCount();
		await("toast " + text, () -> ShadowToast.shownToastCount() > shown);
		assertEquals(text, toast());
	}

	/**
	 * Calls the named method on the chat manager's private "server" object with one String
	 * parameter per user, in the order given.
	 */
	private static void server(String method, String... users) {
		Object server = ReflectionHelpers.getField(EMChatManager.getInstance(), "server");
		ClassParameter<?>[] args = new ClassParameter<?>[users.length];
		for (int i = 0; i < users.length; i++) {
			args[i] = ClassParameter.from(String.class, users[i]);
		}
		ReflectionHelpers.callInstanceMethod(server, method, args);
	}

	/**
	 * The shadow AlarmManager's count of alarms that are still scheduled.
	 */
	private int alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
	}

	/**
	 * Sets all four fields, where an empty string clears one, then submits the form.
	 */
	private static void fill(RegisterActivity form, String name, String email, String pwd, String confirm) {
		type(form, R.id.et_user_name, name);
		type(form, R.id.et_email, email);
		type(form, R.id.et_password, pwd);
		type(form, R.id.et_confirm_password, confirm);
		form.registerClick(null);
	}

	private static int cloudLogin(String name, String pwd) {
		// -1 only marks the callback as not yet run; the result is 0 on success or the exception's
		// code.
		int[] code = { -1 };
		AVUser.logInInBackground(name, pwd, new LogInCallback() {
			@Override
			public void done(AVUser user, AVException e) {
				code[0] = e == null ? 0 : e.getCode();
			}
		});
		await("cloud login", () -> code[0] != -1);
		return code[0];
	}

	private SetActivity settings(MainActivity main) {
		// The settings row is passed in as the clicked view; Settings is then built from the
		// intent Main started.
		main.meClick(main.findViewById(R.id.me_set_layout));
		return open(SetActivity.class, awaitStarted(SetActivity.class));
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Down and up land at (5, 5), inside any view at least that large, and the 50 ms gap keeps
		// it a short tap; idle() then runs any click the view posted.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
	}

	private static void awaitDialog(String message) {
		// Waits for the newest dialog to be showing with the message among its visible texts.
		await("dialog " + message, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
	}

	private static void button(String label) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View first = dialog.findViewById(R.id.confirmDialogFirst);
		View second = dialog.findViewById(R.id.confirmDialogSecond);
		// The first button is clicked when its text equals the label, and otherwise the second;
		// the dialog must then be closed.
		String firstText = ((android.widget.TextView) first).getText().toString();
		(firstText.equals(label) ? first : second).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}
}
