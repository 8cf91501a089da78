package cn.syrobex.android.danai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.easemob.chat.EMChatManager;

import cn.syrobex.android.danai.activity.BindActivity;
import cn.syrobex.android.danai.activity.LoginActivity;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.NotifyActivity;
import cn.syrobex.android.danai.activity.RegisterActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;

/**
 * What the job tests share: the app as Android starts it, a user's taps and typing, and waiting
 * for the app's worker threads and main looper. Two accounts are used as on two phones: one logs
 * out of the chat server and the other logs in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Application app;

	@Before
	public void startProcess() {
		app = RuntimeEnvironment.getApplication();
		// Each test is a new process: UserPrefs keeps the context it was first loaded with.
		ReflectionHelpers.setStaticField(UserPrefs.class, "appContext", app);
		MainActivity.isRunning = false;
		MainActivity.currentActivity = null;
		// a phone's clock reads today (Robolectric's starts in 1970) and its SD card is mounted
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Android asks the media scanner for a camera intent's output uri (apps aiming below R)
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	/** The phone's media scanner, as far as a camera intent's file output needs it. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Runs the main looper and waits for worker threads until the condition holds. */
	protected static void await(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what + " (last toast: " + toast() + ")");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's threads and the main looper run for a while. */
	protected static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the latest toast, whether plain or a custom view, or null. */
	protected static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		if (toast.getView() != null) {
			return texts(toast.getView()).trim();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void awaitToast(String text) {
		await("toast " + text, () -> toast() != null && toast().contains(text));
	}

	/** Every visible text under the view, one a line. */
	protected static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	protected static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private final List<ActivityController<?>> screens = new ArrayList<>();

	protected <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(app, type));
	}

	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent);
		screens.add(screen);
		return screen.setup().get();
	}

	/** Closes every screen the test opened, as when the phone's app is closed. */
	protected void closeAll() {
		for (ActivityController<?> screen : screens) {
			try {
				screen.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished or destroyed
			}
		}
		screens.clear();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the app started (the queue is shared by all its screens), or null. */
	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** Waits for the app to start the given screen, skipping others, and returns its intent. */
	protected Intent awaitStarted(Class<? extends Activity> type) {
		Intent[] found = new Intent[1];
		await("start of " + type.getSimpleName(), () -> {
			for (Intent i = nextStarted(); i != null; i = nextStarted()) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Puts the cursor in a field, as a tap does (Robolectric's activities track focus apart). */
	protected static void focus(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.requestFocus();
		shadowOf(activity).setCurrentFocus(view);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (!view.performClick()) {
			fail("nothing handles a click on " + activity.getResources().getResourceEntryName(id));
		}
	}

	/** The account's user record on the cloud. */
	protected static AVUser cloudUser(String name) {
		Object[] found = { null };
		AVQuery<AVUser> query = new AVQuery<AVUser>("_User");
		query.whereEqualTo("username", name);
		query.findInBackground(new FindCallback<AVUser>() {
			@Override
			public void done(List<AVUser> users, AVException e) {
				found[0] = e == null ? users.get(0) : e;
			}
		});
		await("cloud user", () -> found[0] != null);
		return (AVUser) found[0];
	}

	/** Registers through the login screen's "注册" and the register form. */
	protected void register(String name, String password, boolean boy) {
		LoginActivity login = open(LoginActivity.class);
		login.registerClick(null);
		awaitStarted(RegisterActivity.class);
		RegisterActivity form = open(RegisterActivity.class);
		type(form, R.id.et_user_name, name);
		type(form, R.id.et_email, name + "@example.com");
		type(form, R.id.et_password, password);
		type(form, R.id.et_confirm_password, password);
		((android.widget.RadioGroup) form.findViewById(R.id.rg_gender)).check(boy ? R.id.boy : R.id.girl);
		form.registerClick(null);
		await("registration of " + name, form::isFinishing);
		assertEquals(name, ((EditText) login.findViewById(R.id.loginUsernameEdit)).getText().toString());
	}

	/** The other phone: this one's screens close, it logs out of the chat server, the other logs in. */
	protected MainActivity switchTo(String name, String password) {
		closeAll();
		EMChatManager.getInstance().logout();
		return login(name, password);
	}

	/**
	 * Registers both accounts; the first finds the second on the bind screen and invites it, the
	 * second agrees on its notice screen; then the first is logged in again, bound to the second.
	 */
	protected MainActivity bindCouple(String boy, String girl) {
		register(boy, "pw-" + boy, true);
		register(girl, "pw-" + girl, false);
		login(boy, "pw-" + boy);
		BindActivity bind = open(BindActivity.class);
		type(bind, R.id.bindAccountEdit, girl);
		focus(bind, R.id.bindAccountEdit);
		bind.findClick(null);
		await("the partner found", () -> bind.findViewById(R.id.bindResultLayout).getVisibility() == View.VISIBLE);
		bind.bindClick(null);
		awaitToast("已发送绑定申请");
		switchTo(girl, "pw-" + girl);
		await("the bind request", () -> BindNotifyManager.hasBindNotify(boy));
		NotifyActivity notices = open(NotifyActivity.class);
		ExpandableListView list = (ExpandableListView) notices.findViewById(R.id.expandlistview);
		View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
		row.findViewById(R.id.tv_notify_child_friend_bind_agree).performClick();
		await("the girl's partner", () -> boy.equals(UserPrefs.loadPeerName()));
		MainActivity main = switchTo(boy, "pw-" + boy);
		await("the boy's partner", () -> girl.equals(UserPrefs.loadPeerName()));
		return main;
	}

	/** Logs in through the login screen and returns the main screen it opens. */
	protected MainActivity login(String name, String password) {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.loginUsernameEdit, name);
		type(login, R.id.loginPasswordEdit, password);
		login.loginClick(null);
		awaitStarted(MainActivity.class);
		// what waited on the chat server reaches the phone after its main screen is up, then lands
		CountDownLatch screenUp = new CountDownLatch(1);
		ExecutorService chatWorker = ReflectionHelpers.getField(EMChatManager.getInstance(), "worker");
		chatWorker.execute(() -> {
			try {
				screenUp.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		MainActivity main = open(MainActivity.class);
		screenUp.countDown();
		try {
			chatWorker.submit(() -> { }).get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		idle();
		return main;
	}
}
