/*
 * Robolectric tests that drive the whole partner-pairing flow through the real activities:
 * searching for an account and inviting it, receiving the request, agreeing or refusing, the
 * inviter learning the answer, unbinding, and profile sync between the two accounts. One emulator
 * plays both accounts by switching logins. The other device is played by otherPhone, which calls
 * methods on the chat manager's private server object by reflection. Tests observe shared state
 * through UserPrefs, BindNotifyManager, the avatar files from ImageHelper and static fields read
 * by reflection. The helpers below the tests feed fake activity results (album pick, crop), press
 * dialog buttons, and build list rows straight from adapters.
 */
package cn.syrobex.android.danai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.easemob.chat.EMChatManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import cn.syrobex.android.danai.activity.BindActivity;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.NotifyActivity;
import cn.syrobex.android.danai.activity.ShowSystemNotifyActivity;
import cn.syrobex.android.danai.activity.UserMsgActivity;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.notify.BindNotifyItem;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;

public class PairingTest extends AppTestBase {

	// Job 1: find the partner from the Me page's login row and send the invitation.
	@Test
	public void findAndInvite() throws Exception {
		// The later checks expect ming's sex to be 男 and hong's to be 女, with male and female
		// gender icons, which matches the boolean passed to register here.
		register("ming", "pw-ming", true);
		register("hong", "pw-hong", false);
		login("hong", "pw-hong");
		// The avatar is set while hong is logged in, so these bytes are what the search result
		// must download and save for "hong".
		byte[] face = setMyAvatar();
		MainActivity main = switchTo("ming", "pw-ming");
		main.meClick(main.findViewById(R.id.me_login_layout));
		BindActivity bind = open(BindActivity.class, awaitStarted(BindActivity.class));
		focus(bind, R.id.bindAccountEdit);
		// The search is run three times with bad input before the real account: empty, the
		// logged-in user's own name, and an unknown name, each ending in its own toast.
		bind.findClick(null);
		awaitToast("弹爱号不能为空");
		type(bind, R.id.bindAccountEdit, "ming");
		bind.findClick(null);
		awaitToast("不能绑定自己！");
		type(bind, R.id.bindAccountEdit, "nobody");
		bind.findClick(null);
		awaitToast("此用户不存在");
		assertEquals(View.GONE, bind.findViewById(R.id.bindResultLayout).getVisibility());
		type(bind, R.id.bindAccountEdit, "hong");
		bind.findClick(null);
		await("hong found", () -> bind.findViewById(R.id.bindResultLayout).getVisibility() == View.VISIBLE);
		assertEquals("hong", ((TextView) bind.findViewById(R.id.bindNameText)).getText().toString());
		assertEquals(R.drawable.register_girl, resOf(bind, R.id.bindGenderIcon));
		// A byte comparison shows that the file saved for "hong" is exactly the avatar uploaded
		// above, not just some image.
		assertArrayEquals(face, Files.readAllBytes(new File(ImageHelper.findImageFile(bind, "hong")).toPath()));
		assertNotEquals(R.drawable.ic_temp_avatar, resOf(bind, R.id.bindAvatarView));
		bind.bindClick(null);
		awaitToast("已发送绑定申请");
		assertTrue(bind.isFinishing());
		switchTo("hong", "pw-hong");
		await("the request", () -> BindNotifyManager.hasBindNotify("ming"));
		// No reason was typed in this flow, so the stored request carries "无" instead of an empty
		// string.
		assertEquals("无", BindNotifyManager.loadBindNotifies().get(0).reason);
	}

	// Job 2: the invited account, logged in, stores the request once, rings and shows the badges.
	@Test
	public void receiveInvitation() throws Exception {
		register("ming", "pw-ming", true);
		register("hong", "pw-hong", false);
		MainActivity main = login("hong", "pw-hong");
		// Both badges start hidden, so their later visibility can only come from the incoming
		// request.
		assertEquals(View.GONE, main.findViewById(R.id.badge_icon).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.overlay_unread).getVisibility());
		otherPhone("invite", "ming", "hong", "想你");
		await("the request", () -> BindNotifyManager.hasBindNotify("ming"));
		await("the badge", () -> main.findViewById(R.id.badge_icon).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, main.findViewById(R.id.overlay_unread).getVisibility());
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.alarm));
		// The played-sound record is cleared so the check after the duplicate invite cannot pass
		// on the first alarm.
		shadowOf(soundPool()).clearPlayed();
		otherPhone("invite", "ming", "hong", "再想你");
		// A fixed wait is used because nothing should change, so there is no condition to await.
		settle(500);
		List<BindNotifyItem> items = BindNotifyManager.loadBindNotifies();
		// A second invite from the same sender is dropped: one stored item, the first reason
		// ("想你") kept, and no second alarm.
		assertEquals(1, items.size());
		assertEquals("想你", items.get(0).reason);
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.alarm));
	}

	// Job 3: the invited account agrees in NotifyActivity; system notices open on a tap.
	@Test
	public void answerInvitation() throws Exception {
		register("ming", "pw-ming", true);
		register("hong", "pw-hong", false);
		login("ming", "pw-ming");
		// ming's avatar is set before the invite so that hong, on agreeing, downloads it as the
		// partner avatar.
		byte[] face = setMyAvatar();
		invite("hong", "想你");
		MainActivity main = switchTo("hong", "pw-hong");
		await("the request", () -> BindNotifyManager.hasBindNotify("ming"));
		// A push message with only text is dispatched. It later appears as the single entry of the
		// system-notice group (group 1).
		UMessage push = new UMessage();
		push.text = "弹爱更新啦";
		assertTrue(PushAgent.getInstance(app).dispatchMessage(push));
		idle();
		main.meClick(main.findViewById(R.id.me_choose_layout));
		NotifyActivity notices = open(NotifyActivity.class, awaitStarted(NotifyActivity.class));
		ExpandableListView list = (ExpandableListView) notices.findViewById(R.id.expandlistview);
		// Group 0 holds the bind requests, and its title carries the count in parentheses.
		assertTrue(texts(group(list, 0)).contains("绑定申请（1）"));
		View row = child(list, 0, 0);
		assertTrue(texts(row).contains("ming") && texts(row).contains("附加信息：想你"));
		row.findViewById(R.id.tv_notify_child_friend_bind_agree).performClick();
		// The test waits for the partner's avatar file to exist before reading the partner's name,
		// sex and email from UserPrefs.
		await("the partner's avatar", () -> ImageHelper.findYourAvatarPath(app) != null);
		assertEquals("ming", UserPrefs.loadPeerName());
		assertEquals("男", UserPrefs.loadYourSex());
		assertEquals("ming@example.com", UserPrefs.loadYourEmail());
		assertArrayEquals(face, Files.readAllBytes(new File(ImageHelper.getYourAvatarPath(app)).toPath()));
		// The row is rebuilt from the adapter, so it shows the current state after agreeing rather
		// than the view on screen.
		assertTrue(texts(child(list, 0, 0)).contains("已同意"));
		assertPartnerShown(main, "ming", R.drawable.ic_male);
		assertTrue(texts(group(list, 1)).contains("系统消息（1）"));
		View notice = child(list, 1, 0);
		assertTrue(texts(notice).contains("弹爱更新啦"));
		// The timestamp is captured from the list row so the detail screen can be shown to display
		// the same string.
		String time = ((TextView) notice.findViewById(R.id.tv_notify_child_system_timestamp)).getText().toString();
		notice.findViewById(R.id.rl_notify_child_system).performClick();
		ShowSystemNotifyActivity shown = open(ShowSystemNotifyActivity.class, awaitStarted(ShowSystemNotifyActivity.class));
		assertEquals(time, ((TextView) shown.findViewById(R.id.time)).getText().toString());
		assertEquals("弹爱更新啦", ((TextView) shown.findViewById(R.id.content)).getText().toString());
		// The pattern accepts month and day with one or two digits, for example 2024-3-7 09:05.
		assertTrue(time.matches("\\d{4}-\\d+-\\d+ \\d\\d:\\d\\d"));
	}

	// Job 3, refusal: the request is dropped and the inviter's running app shows the popup.
	@Test
	public void refuseInvitation() throws Exception {
		register("ming", "pw-ming", true);
		register("hong", "pw-hong", false);
		login("ming", "pw-ming");
		invite("hong", "");
		switchTo("hong", "pw-hong");
		await("the request", () -> BindNotifyManager.hasBindNotify("ming"));
		// NotifyActivity is opened directly here instead of through the Me page.
		NotifyActivity notices = open(NotifyActivity.class);
		ExpandableListView list = (ExpandableListView) notices.findViewById(R.id.expandlistview);
		child(list, 0, 0).findViewById(R.id.tv_notify_child_friend_bind_refuse).performClick();
		settle(300);
		assertFalse(BindNotifyManager.hasBindNotify("ming"));
		// After refusing, group 0 has no children and no partner name is stored.
		assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));
		assertEquals("", UserPrefs.loadPeerName());
		switchTo("ming", "pw-ming");
		invite("hong", "再想想");
		// The second half replays the refusal from ming's side: hong's device answers false while
		// ming is logged in.
		otherPhone("answer", "hong", "ming", false);
		// The popup and its text view are read once from static fields and reused below, so both
		// parts assume the window keeps the same view objects.
		View popup = ReflectionHelpers.getStaticField(DesktopMessageWindow.class, "floatingView");
		await("the refusal popup", popup::isShown);
		TextView message = ReflectionHelpers.getStaticField(DesktopMessageWindow.class, "messageView");
		assertEquals("对方拒绝了你的好友绑定请求！", message.getText().toString());
		assertEquals("", UserPrefs.loadPeerName());
		// the inviter is logged out when the partner refuses: the popup shows once the main screen opens after login
		invite("hong", "");
		DesktopMessageWindow.hideWindow();
		message.setText("");
		closeAll();
		// Closing all activities and logging out of chat means the refusal arrives while ming is
		// logged out.
		EMChatManager.getInstance().logout();
		otherPhone("answer", "hong", "ming", false);
		login("ming", "pw-ming");
		await("the refusal popup after login", popup::isShown);
		assertEquals("对方拒绝了你的好友绑定请求！", message.getText().toString());
	}

	// Job 4: the inviter, logged in after the partner agreed, stores and shows the partner.
	@Test
	public void inviterGetsAgreement() throws Exception {
		register("ming", "pw-ming", true);
		register("hong", "pw-hong", false);
		login("hong", "pw-hong");
		byte[] face = setMyAvatar();
		switchTo("ming", "pw-ming");
		invite("hong", "想你");
		switchTo("hong", "pw-hong");
		await("the request", () -> BindNotifyManager.hasBindNotify("ming"));
		NotifyActivity notices = open(NotifyActivity.class);
		ExpandableListView list = (ExpandableListView) notices.findViewById(R.id.expandlistview);
		child(list, 0, 0).findViewById(R.id.tv_notify_child_friend_bind_agree).performClick();
		// The test waits for hong's side to store the partner before switching, so ming logs in
		// after the agreement exists.
		await("hong's partner", () -> "ming".equals(UserPrefs.loadPeerName()));
		MainActivity main = switchTo("ming", "pw-ming");
		await("the partner's avatar", () -> ImageHelper.findYourAvatarPath(app) != null);
		assertEquals("hong", UserPrefs.loadPeerName());
		assertEquals("女", UserPrefs.loadYourSex());
		assertEquals("hong@example.com", UserPrefs.loadYourEmail());
		assertArrayEquals(face, Files.readAllBytes(new File(ImageHelper.getYourAvatarPath(app)).toPath()));
		assertPartnerShown(main, "hong", R.drawable.ic_female);
	}

	// Job 5: unbinding from the partner's profile after three confirmations.
	@Test
	public void unbind() throws Exception {
		// bindCouple leaves ming and hong already paired, and its return value (used in
		// unbindOffline) is a MainActivity.
		bindCouple("ming", "hong");
		MainActivity her = switchTo("hong", "pw-hong");
		setMyAvatar();
		// hong sends one message to ming, so ming's conversation with hong holds exactly one
		// message for the unbind to clear.
		type(her, R.id.edittext, "晚安");
		click(her, R.id.more_button);
		MainActivity main = switchTo("ming", "pw-ming");
		await("hong's avatar and message", () -> ImageHelper.findYourAvatarPath(app) != null
				&& EMChatManager.getInstance().getConversation("hong").getAllMsgCount() == 1);
		main.meClick(main.findViewById(R.id.me_partner_layout));
		UserMsgActivity partner = open(UserMsgActivity.class, awaitStarted(UserMsgActivity.class));
		click(partner, R.id.hint3);
		confirm();
		confirm();
		// Before the third confirmation the last dialog is showing and the partner is still
		// stored, so nothing is undone early.
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("最后再问你一遍"));
		assertEquals("hong", UserPrefs.loadPeerName());
		confirm();
		await("the unbind", partner::isFinishing);
		// The completed unbind removes the partner avatar file, empties the conversation, resets
		// the prefs and the Me page, and deletes the contact.
		assertNull(ImageHelper.findYourAvatarPath(app));
		assertEquals(0, EMChatManager.getInstance().getConversation("hong").getAllMsgCount());
		assertReset(main);
		await("the contact deleted", () -> contacts().isEmpty());
	}

	// Job 5, the other account: logged in when the partner unbinds, it is reset the same way.
	@Test
	public void partnerUnbinds() throws Exception {
		bindCouple("ming", "hong");
		// This avatar is set under the login left by bindCouple, and hong waits for it below as
		// ming's avatar.
		setMyAvatar();
		MainActivity her = switchTo("hong", "pw-hong");
		await("ming's avatar", () -> ImageHelper.findYourAvatarPath(app) != null);
		type(her, R.id.edittext, "晚安");
		click(her, R.id.more_button);
		assertEquals(1, EMChatManager.getInstance().getConversation("ming").getAllMsgCount());
		// ming's device deletes hong as a contact, which must reset hong's side as if hong had
		// unbound.
		otherPhone("deleteContact", "ming", "hong");
		await("hong's reset", () -> UserPrefs.loadPeerName().equals(""));
		assertNull(ImageHelper.findYourAvatarPath(app));
		assertEquals(0, EMChatManager.getInstance().getConversation("ming").getAllMsgCount());
		assertFalse(BindNotifyManager.hasBindNotify("ming"));
		assertReset(her);
	}

	// Job 5, offline: the third confirmation only shows the code's toast and keeps the partner.
	@Test
	public void unbindOffline() throws Exception {
		MainActivity main = bindCouple("ming", "hong");
		main.meClick(main.findViewById(R.id.me_partner_layout));
		UserMsgActivity partner = open(UserMsgActivity.class, awaitStarted(UserMsgActivity.class));
		// Clearing the static connected flag makes the chat helper report offline before the
		// unbind dialogs start.
		ReflectionHelpers.setStaticField(ChatHelper.class, "connected", false);
		click(partner, R.id.hint3);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("相爱一场"));
		confirm();
		confirm();
		confirm();
		// With no connection, the third confirmation only shows the toast: the screen stays open,
		// and the partner and contact remain.
		awaitToast("当前网络不可用，请稍后再试");
		assertFalse(partner.isFinishing());
		assertEquals("hong", UserPrefs.loadPeerName());
		assertEquals(List.of("hong"), contacts());
	}

	// Job 6: my new avatar and sex reach the partner's app and its Me page.
	@Test
	public void profileSync() throws Exception {
		bindCouple("ming", "hong");
		switchTo("hong", "pw-hong");
		byte[] face = setMyAvatar();
		UserMsgActivity me = open(UserMsgActivity.class, new Intent(app, UserMsgActivity.class).putExtra("isMe", true));
		// The first entry of the sex dialog sets 男, which the profile screen then shows in its
		// name view.
		me.sexClick(null);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_list_first).performClick();
		awaitToast("性别设置成功");
		assertEquals("男", ((TextView) me.findViewById(R.id.name)).getText().toString());
		MainActivity main = switchTo("ming", "pw-ming");
		await("hong's new avatar", () -> ImageHelper.findYourAvatarPath(app) != null);
		await("hong's new sex", () -> UserPrefs.loadYourSex().equals("男"));
		assertArrayEquals(face, Files.readAllBytes(new File(ImageHelper.getYourAvatarPath(app)).toPath()));
		assertPartnerShown(main, "hong", R.drawable.ic_male);
		// The partner image on the Me page must no longer be the default drawable once hong's
		// avatar has synced.
		assertNotEquals(R.drawable.pic_head, resOf(main, R.id.me_peer_image));
	}

	/** The user's own avatar, as the profile screen changes it: album, crop, upload. */
	private byte[] setMyAvatar() throws Exception {
		UserMsgActivity me = open(UserMsgActivity.class, new Intent(app, UserMsgActivity.class).putExtra("isMe", true));
		me.chooseImageClick(null);
		// The second dialog entry starts the album pick, which is found below by its ACTION_PICK
		// action.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_list_second).performClick();
		Intent pick = startedForResult(me, Intent.ACTION_PICK);
		File picked = new File(app.getCacheDir(), "picked.jpg");
		// A 30×30 solid-colour JPEG is used both as the picked file and as the crop output, so
		// whatever the screen uploads equals the returned bytes.
		Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xffcc3366);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		byte[] face = out.toByteArray();
		Files.write(picked.toPath(), face);
		shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		idle();
		// The crop intent names its output file through EXTRA_OUTPUT, and the test writes the
		// cropped image there itself.
		Intent crop = startedForResult(me, "com.android.camera.action.CROP");
		Uri target = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(target.getPath()).toPath(), face);
		// The crop result carries no data intent, so the activity has to read the EXTRA_OUTPUT
		// file.
		shadowOf(me).receiveResult(crop, Activity.RESULT_OK, null);
		idle();
		awaitToast("头像设置成功");
		return face;
	}

	/**
	 * Pops started-for-result intents in order until one has the given action. Each intent it
	 * skips is consumed and cannot be read again.
	 */
	private static Intent startedForResult(Activity activity, String action) {
		while (true) {
			Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
			if (action.equals(intent.getAction())) {
				return intent;
			}
		}
	}

	/**
	 * The search result must show before the reason is typed and the request sent. The send toast
	 * confirms delivery.
	 */
	private void invite(String partner, String reason) {
		BindActivity bind = open(BindActivity.class);
		type(bind, R.id.bindAccountEdit, partner);
		focus(bind, R.id.bindAccountEdit);
		bind.findClick(null);
		await(partner + " found", () -> bind.findViewById(R.id.bindResultLayout).getVisibility() == View.VISIBLE);
		type(bind, R.id.bindTextReasonEdit, reason);
		bind.bindClick(null);
		awaitToast("已发送绑定申请");
	}

	/** The partner's phone acting on the chat server while this one is logged in. */
	private static void otherPhone(String method, Object... args) {
		// Reads the private "server" field of the chat manager singleton, which stands for the
		// other device.
		Object server = ReflectionHelpers.getField(EMChatManager.getInstance(), "server");
		ClassParameter<?>[] params = new ClassParameter<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			// Boolean arguments are declared as primitive boolean and all others as String, so
			// ("answer", "hong", "ming", false) calls answer(String, String, boolean).
			params[i] = args[i] instanceof Boolean ? ClassParameter.from(boolean.class, args[i]) : ClassParameter.from(String.class, args[i]);
		}
		ReflectionHelpers.callInstanceMethod(server, method, params);
	}

	private static List<String> contacts() {
		// Any exception is rethrown as an AssertionError, so callers and await lambdas need no
		// checked-exception handling.
		try {
			return com.easemob.chat.EMContactManager.getInstance().getContactUserNames();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Presses the first button of the newest dialog, then idles so the click's effects, including
	 * any next dialog, exist before the following call.
	 */
	private static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.confirmDialogFirst).performClick();
		idle();
	}

	/**
	 * Reads the sound pool from a static field of NotificationAlerts so its shadow can report
	 * which resources were played.
	 */
	private static android.media.SoundPool soundPool() {
		return ReflectionHelpers.getStaticField(NotificationAlerts.class, "msgSoundPool");
	}

	/**
	 * Builds a fresh group view with no view to reuse, so it reflects the adapter's current data.
	 */
	private static View group(ExpandableListView list, int group) {
		return list.getExpandableListAdapter().getGroupView(group, true, null, list);
	}

	private static View child(ExpandableListView list, int group, int child) {
		return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
	}

	/**
	 * Returns the resource id the ImageView's drawable was created from, as recorded by its
	 * Robolectric shadow.
	 */
	private static int resOf(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * A bound account shows the partner row instead of the login row. The gender icon is awaited
	 * because it can update after the row appears.
	 */
	private static void assertPartnerShown(MainActivity main, String partner, int genderIcon) {
		await("the partner on the Me page", () -> main.findViewById(R.id.me_partner_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.me_login_layout).getVisibility());
		assertEquals("弹爱号：" + partner, ((TextView) main.findViewById(R.id.me_peer_text)).getText().toString());
		await("the partner's gender icon", () -> resOf(main, R.id.me_peer_gender) == genderIcon);
	}

	/**
	 * The reset state is an empty partner name and email, sex back to 男, and the login row shown
	 * instead of the partner row.
	 */
	private static void assertReset(MainActivity main) {
		assertEquals("", UserPrefs.loadPeerName());
		assertEquals("男", UserPrefs.loadYourSex());
		assertEquals("", UserPrefs.loadYourEmail());
		await("the login row", () -> main.findViewById(R.id.me_login_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.me_partner_layout).getVisibility());
	}
}
