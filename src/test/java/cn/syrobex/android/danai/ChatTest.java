/*
 * Robolectric tests that drive the app's chat screen end to end: sending text, receiving while the
 * chat page is hidden, images, voice, location, the long-press menu, loading older messages, the
 * chat log and the chat background. Each test logs users in through base-class helpers and works
 * the real views with clicks, touches and key events. It then checks adapter rows, messages in the
 * chat SDK's conversations, toasts and started intents. Static flags on several classes live
 * across tests, so a @Before method resets them first. Private helpers at the end reduce gestures,
 * menus and partner messages to one call, and several read fields by name through
 * ReflectionHelpers, so renaming those fields breaks the tests only at run time.
 */
package cn.syrobex.android.danai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;

import cn.syrobex.android.danai.activity.BaiduMapActivity;
import cn.syrobex.android.danai.activity.ChatLogActivity;
import cn.syrobex.android.danai.activity.ContextMenuActivity;
import cn.syrobex.android.danai.activity.ImageMenuActivity;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.SetBarrageColorActivity;
import cn.syrobex.android.danai.activity.SetChatBackgroundActivity;
import cn.syrobex.android.danai.activity.SetHelpFunctionActivity;
import cn.syrobex.android.danai.activity.ShowBigImageActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.gesture.VoicePlayClickListener;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.widget.CircleMenuItem;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;
import cn.syrobex.android.danai.widget.SwipeRefreshLayout;

public class ChatTest extends AppTestBase {

	/**
	 * These static fields keep their values from one test to the next in the same JVM, so each
	 * test starts from these fixed values; otherwise a flag such as a voice id left playing by one
	 * test could change another test's outcome.
	 */
	@Before
	public void freshProcess() {
		ChatPanel.firstPageSelected = false;
		ChatPanel.chatActive = true;
		// A null playMsgId means no voice message counts as playing; voice() relies on it being
		// set by the first bubble click and cleared by the second.
		ChatPanel.playMsgId = null;
		MainActivity.isStarted = false;
		VoicePlayClickListener.isPlaying = false;
	}

	// job 1: faces from the panel, delete face, send button and Enter, status in the list
	@Test
	public void sendText() {
		MainActivity boy = bindCouple("tboy", "tgirl");
		ListView list = chatPage(boy);
		// In this screen the keyboard-mode button is what brings up the emoji panel, as the next
		// assertion checks.
		click(boy, R.id.btn_set_mode_keyboard);
		assertEquals(View.VISIBLE, boy.findViewById(R.id.emoji_panel).getVisibility());
		ViewPager faces = (ViewPager) boy.findViewById(R.id.emoji_viewpage);
		// Turning to page 2 must move the page indicator: dot 2 gets the pressed drawable and dot
		// 0 the normal one, identified by the resource id each drawable was created from.
		faces.setCurrentItem(2);
		assertEquals(R.drawable.widget_bga_point_pressed, resOf(((ImageView) boy.findViewById(R.id.emoji_dot_2)).getDrawable()));
		assertEquals(R.drawable.widget_bga_point_normal, resOf(((ImageView) boy.findViewById(R.id.emoji_dot_0)).getDrawable()));
		EditText input = (EditText) boy.findViewById(R.id.edittext);
		input.setText("早安");
		// The cursor goes after the two characters so that the faces are inserted at the end of
		// the text.
		input.setSelection(2);
		// Cells 5 and 6 of page 2 are expected to insert [f045] and [f046], each code covered by
		// one ImageSpan, so the text holds the code and the span only changes how it is drawn.
		tapFace(faces, 2, 5);
		tapFace(faces, 2, 6);
		assertEquals("早安[f045][f046]", input.getText().toString());
		assertTrue(input.getText().getSpans(0, input.length(), ImageSpan.class).length == 2);
		// Cell 20 of the page acts as delete: it removes the whole last code [f046] at once rather
		// than its last character.
		tapFace(faces, 2, 20);
		assertEquals("早安[f045]", input.getText().toString());
		// more_button acts as the send button here: the field is cleared and exactly one TXT
		// message reaches the list.
		click(boy, R.id.more_button);
		assertEquals("", input.getText().toString());
		assertEquals(1, list.getAdapter().getCount());
		EMMessage sent = (EMMessage) list.getAdapter().getItem(0);
		assertEquals("早安[f045]", ((TextMessageBody) sent.getBody()).getMessage());
		await("sent", () -> sent.status == EMMessage.Status.SUCCESS);
		// The row is built again only after SUCCESS, so the hidden progress bar and status icon
		// show the final sent state rather than the sending state.
		View row = row(list, 0);
		assertEquals(View.GONE, row.findViewById(R.id.message_progress_bar).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.message_status).getVisibility());
		assertTrue(((TextView) row.findViewById(R.id.message_container)).getText().toString().startsWith("早安"));

		input.setText("晚安");
		// Enter-to-send starts off, so Enter only adds a newline and the list keeps its single
		// message.
		enter(input);
		assertTrue(input.getText().toString().contains("\n"));
		assertEquals(1, list.getAdapter().getCount());
		SetHelpFunctionActivity help = open(SetHelpFunctionActivity.class);
		// The help-settings option turns Enter-to-send on for the open chat screen; the next Enter
		// then sends "晚安" as the second message and clears the field.
		click(help, R.id.iv_set_help_enter_send);
		input.setText("晚安");
		enter(input);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("", input.getText().toString());
		assertEquals("晚安", text(list, 1));
	}

	// job 1: without a partner the code's toast shows and nothing is sent
	@Test
	public void sendWithoutPartner() {
		register("alone", "pw-alone", true);
		MainActivity main = login("alone", "pw-alone");
		ListView list = chatPage(main);
		type(main, R.id.edittext, "有人吗");
		click(main, R.id.more_button);
		// With no partner bound, the send is refused with this toast before any message is made,
		// so the list and the SDK conversation both stay empty.
		assertEquals("您没有绑定好友，还不能发送消息哦~", toast());
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, EMChatManager.getInstance().getConversation("").getAllMsgCount());
	}

	// job 2: hidden chat: list, sound, popup in the barrage colour; open and close controls; visible chat: list only
	@Test
	public void receive() {
		MainActivity boy = bindCouple("rboy", "rgirl");
		// Green is chosen as the barrage colour before anything arrives; the popup's text colour
		// is later compared with R.color.green.
		click(open(SetBarrageColorActivity.class), R.id.set_barrage_green_layout);
		ListView list = (ListView) boy.findViewById(R.id.session);
		// The floating popup view is read from DesktopMessageWindow's static field, so visibility
		// can be checked on the same object the window shows.
		View popup = ReflectionHelpers.getStaticField(DesktopMessageWindow.class, "floatingView");
		// The chat page is not selected at this point, so the first message must go to the list,
		// play the alarm sound and show the popup.
		EMMessage first = partnerSays("rgirl", "rboy", "想你[f001]");
		await("the popup", popup::isShown);
		TextView shown = (TextView) popup.findViewById(R.id.float_window_content);
		// The popup text is the message's timestamp string, three spaces, then the body; the face
		// code stays in the text with one ImageSpan over it.
		assertEquals(DateUtils.getTimestampString(new Date(first.getMsgTime())) + "   想你[f001]", shown.getText().toString());
		assertEquals(1, ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length);
		assertEquals(app.getResources().getColor(R.color.green), shown.getCurrentTextColor());
		assertEquals(1, list.getAdapter().getCount());
		SoundPool sounds = ReflectionHelpers.getStaticField(NotificationAlerts.class, "msgSoundPool");
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.alarm));
		// Clearing the sound record makes the later assertFalse about the alarm refer only to the
		// messages sent after this point.
		shadowOf(sounds).clearPlayed();

		// The open icon hides the popup and brings MainActivity forward with the message pager on
		// page 0, the chat page.
		popup.findViewById(R.id.open_icon).performClick();
		idle();
		assertFalse(popup.isShown());
		awaitStarted(MainActivity.class);
		assertEquals(0, ((ViewPager) boy.findViewById(R.id.message_pager)).getCurrentItem());
		// With the chat page in front, a new message only joins the list: no popup and no alarm.
		partnerSays("rgirl", "rboy", "在吗");
		await("the message in the list", () -> list.getAdapter().getCount() == 2);
		assertEquals("在吗", text(list, 1));
		assertFalse(popup.isShown());
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.alarm));

		// Tapping the chat tab leaves the chat page, so the third message shows the popup again
		// while still being added to the list.
		boy.onTabClick(boy.findViewById(R.id.chat_btn));
		partnerSays("rgirl", "rboy", "晚安");
		await("the popup again", popup::isShown);
		assertEquals(3, list.getAdapter().getCount());
		popup.findViewById(R.id.close_icon).performClick();
		assertFalse(popup.isShown());
	}

	// job 3: album and camera images, thumbnail, download on the other side, big image, zoom, save
	@Test
	public void image() throws IOException {
		MainActivity boy = bindCouple("iboy", "igirl");
		ListView list = chatPage(boy);
		// The menu button and gallery tab start an ACTION_PICK for a result, which the test
		// answers by hand.
		click(boy, R.id.menu_button);
		click(boy, R.id.gallery_tab);
		Intent pick = shadowOf(boy).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A 40x40 red PNG in the files dir is returned as the picked image; red later identifies
		// this message on the other phone.
		File picked = png(new File(boy.getFilesDir(), "album.png"), Color.RED);
		shadowOf(boy).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// a provider that has no row for the picked image
		Robolectric.setupContentProvider(NoImages.class, "no.images");
		// A content Uri whose provider query returns no row gives the not-found toast and adds no
		// message.
		shadowOf(boy).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://no.images/7")));
		assertEquals("找不到图片资源！", toast());
		// The camera result carries no data, so the image comes from ChatPanel.getPhotoFile(); the
		// test writes a blue PNG there before returning the result.
		click(boy, R.id.expression_tab);
		Intent camera = shadowOf(boy).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		png(ChatPanel.getPhotoFile(), Color.BLUE);
		shadowOf(boy).receiveResult(camera, Activity.RESULT_OK, null);
		// Two image messages, album then camera; the failed content pick added none.
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			EMMessage m = (EMMessage) list.getAdapter().getItem(i);
			assertEquals(EMMessage.Type.IMAGE, m.getType());
			await("image sent", () -> m.status == EMMessage.Status.SUCCESS);
			assertThumbnail(list, i);
		}

		// As the partner, both images arrive; the first row's thumbnail must load and be clickable
		// before it is tapped.
		MainActivity girl = switchTo("igirl", "pw-igirl");
		ListView got = chatPage(girl);
		assertEquals(2, got.getAdapter().getCount());
		ImageView thumb = assertThumbnail(got, 0);
		thumb.performClick();
		Intent big = awaitStarted(ShowBigImageActivity.class);
		// The viewer is opened with the intent the thumbnail click started, and fetches the full
		// image itself; red at pixel (1,1) shows it is the album image.
		ShowBigImageActivity viewer = open(ShowBigImageActivity.class, big);
		ImageView photo = (ImageView) viewer.findViewById(R.id.image);
		await("the downloaded image", () -> photo.getDrawable() instanceof BitmapDrawable);
		assertEquals(Color.RED, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1));
		frame();
		float before = scale(photo);
		// Two taps at the same point within the idle window form a double tap; one second of
		// idling lets the zoom finish before the X scale is compared with the one before.
		tap(photo, 100, 100);
		tap(photo, 100, 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(scale(photo) > before);
		click(viewer, R.id.menu);
		ImageMenuActivity menu = open(ImageMenuActivity.class, awaitStarted(ImageMenuActivity.class));
		// Right after saveClick the menu shows "正在保存..." in place of the "保存图片" label, so the
		// label changes before the save result comes.
		menu.saveClick(null);
		String saving = texts(menu);
		assertTrue(saving, saving.contains("正在保存...") && !saving.contains("保存图片"));
		awaitToast("已保存至：");
		// The success toast carries the saved path after its prefix; the file must sit under the
		// user's DanAi_Image folder and be non-empty.
		File saved = new File(toast().substring("已保存至：".length()));
		assertTrue(saved.getPath().contains("DanAi/igirl/DanAi_Image/"));
		assertTrue(saved.length() > 0);
		// the image cannot be written (a folder has its name): saving reports the error, not a saved file
		assertTrue(saved.delete() && saved.mkdir());
		// The viewer is still open, so its menu can be opened again to try a second save onto the
		// folder now at that path.
		click(viewer, R.id.menu);
		open(ImageMenuActivity.class, awaitStarted(ImageMenuActivity.class)).saveClick(null);
		awaitToast("保存出现数据错误！");
	}

	/** An image provider whose query finds no row. */
	public static class NoImages extends AppTestBase.MediaScanner {
		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			// The query ignores every argument and returns a cursor with a "_data" column and no
			// rows, which is what the picker code sees as a missing image.
			return new MatrixCursor(new String[] { "_data" });
		}
	}

	// job 4: hold to record (mic animates), release sends with its length, too short, play with unread mark, earpiece/speaker
	@Test
	public void voice() {
		MainActivity boy = bindCouple("vboy", "vgirl");
		ListView list = chatPage(boy);
		// Voice mode shows the touch area that records while pressed.
		click(boy, R.id.btn_set_mode_voice);
		View area = boy.findViewById(R.id.touch_area);
		assertEquals(View.VISIBLE, area.getVisibility());
		ImageView mic = (ImageView) boy.findViewById(R.id.mic_image);
		Drawable still = mic.getDrawable();
		// Pressing starts recording: the voice panel shows and the mic drawable is expected to
		// change as the level updates.
		touch(area, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.VISIBLE, boy.findViewById(R.id.row_voice_panel).getVisibility());
		await("the mic level", () -> mic.getDrawable() != still);
		// Releasing at once gives the too-short toast and sends nothing.
		touch(area, MotionEvent.ACTION_UP, 10);
		assertEquals("录音时间太短", toast());
		assertEquals(0, list.getAdapter().getCount());
		// the system cancels the touch while recording: button, panel and wake lock are let go
		touch(area, MotionEvent.ACTION_DOWN, 10);
		// A wake lock is held while recording, and the cancel below must release it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		touch(area, MotionEvent.ACTION_CANCEL, 10);
		assertFalse(area.isPressed());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(View.INVISIBLE, boy.findViewById(R.id.row_voice_panel).getVisibility());
		touch(area, MotionEvent.ACTION_DOWN, 10);
		// About 1.1 s of recording yields a length of 1, so the length is counted in whole
		// seconds: 1100 ms gives 1, shown as 1".
		settle(1100);
		touch(area, MotionEvent.ACTION_UP, 10);
		assertEquals(1, list.getAdapter().getCount());
		EMMessage sent = (EMMessage) list.getAdapter().getItem(0);
		assertEquals(1, ((VoiceMessageBody) sent.getBody()).getLength());
		await("voice sent", () -> sent.status == EMMessage.Status.SUCCESS);
		assertEquals("1\"", ((TextView) row(list, 0).findViewById(R.id.time_text)).getText().toString());

		// The partner's phone gets the voice message; its local file must be downloaded before it
		// can be played.
		MainActivity girl = switchTo("vgirl", "pw-vgirl");
		ListView got = chatPage(girl);
		EMMessage voice = (EMMessage) got.getAdapter().getItem(0);
		await("voice file", () -> voice.status == EMMessage.Status.SUCCESS);
		// ShadowMediaPlayer plays only data sources it knows, so the downloaded file is registered
		// with a 1000 ms duration.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((VoiceMessageBody) voice.getBody()).getLocalUrl()),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		View row = row(got, 0);
		// The unread mark shows until the first play.
		assertEquals(View.VISIBLE, row.findViewById(R.id.has_read_icon).getVisibility());
		View bubble = row.findViewById(R.id.voice_message_bubble);
		// Playing by default uses the earpiece: speakerphone off and MODE_IN_COMMUNICATION, and it
		// marks the message listened and hides the unread mark.
		bubble.performClick();
		AudioManager audio = (AudioManager) girl.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(voice.getMsgId(), ChatPanel.playMsgId);
		assertNotNull(bubble.getAnimation());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.has_read_icon).getVisibility());
		assertTrue(voice.isListened());
		assertFalse(audio.isSpeakerphoneOn());
		assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
		// A second click on the bubble that is playing stops it and clears playMsgId.
		bubble.performClick();
		assertEquals(null, ChatPanel.playMsgId);
		// The title menu's mute item switches playback to the loudspeaker; the next play has
		// speakerphone on and MODE_NORMAL.
		menu(girl, R.id.btn_mute);
		assertEquals("语音播放：已切换至外放模式", toast());
		bubble.performClick();
		assertTrue(audio.isSpeakerphoneOn());
		assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
	}

	// job 5: my location on the map and sent; a location row opens the map; asking the partner gets its location back
	@Test
	public void location() throws Exception {
		// The shadow LocationManager's last GPS fix becomes the position the map screen reports
		// and sends.
		fix(39.9, 116.3);
		MainActivity boy = bindCouple("gboy", "ggirl");
		PopupWindow where = whereMenu(boy);
		where.getContentView().findViewById(R.id.locationPopupMap).performClick();
		// From the circle menu the map is opened for the user's own location, so fromMsg is false.
		Intent mine = awaitStarted(BaiduMapActivity.class);
		assertFalse(mine.getBooleanExtra("fromMsg", true));
		// The activity is only created at first, so the Geocoder inside its location client can be
		// given an address before start and resume look up the fix.
		ActivityController<BaiduMapActivity> screen = Robolectric.buildActivity(BaiduMapActivity.class, mine).create();
		Geocoder geocoder = ReflectionHelpers.getField(ReflectionHelpers.getField(screen.get(), "locationClient"), "geocoder");
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, "北京市海淀区中关村");
		shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
		BaiduMapActivity map = screen.start().resume().visible().get();
		await("the fix", () -> markers(map).size() == 1);
		assertEquals(39.9, markers(map).get(0).getPosition().latitude, 1e-9);
		// The locate text sends the location and finishes the map; the last list item carries the
		// geocoded address as its text.
		click(map, R.id.baiduMapLocateText);
		assertTrue(map.isFinishing());
		ListView list = (ListView) boy.findViewById(R.id.session);
		assertEquals(0, ((ViewPager) boy.findViewById(R.id.message_pager)).getCurrentItem());
		EMMessage sent = (EMMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
		assertEquals("北京市海淀区中关村", ((LocationMessageBody) sent.getBody()).getAddress());
		View row = row(list, list.getAdapter().getCount() - 1);
		assertEquals("北京市海淀区中关村", ((TextView) row.findViewById(R.id.location_message_container)).getText().toString());
		// Clicking a location row opens the map for that message; a message sent by this user has
		// no "对方位置" title and shows the sent longitude.
		row.findViewById(R.id.location_message_container).performClick();
		BaiduMapActivity again = open(BaiduMapActivity.class, awaitStarted(BaiduMapActivity.class));
		assertFalse(texts(again).contains("对方位置"));
		assertEquals(116.3, markers(again).get(0).getPosition().longitude, 1e-9);
		// a fix that the Geocoder cannot name is sent with no address, and kept on both sides
		boy.onTabClick(boy.findViewById(R.id.chat_btn));
		// This second map's Geocoder is given no address list, which gives the unnamed-fix case.
		whereMenu(boy).getContentView().findViewById(R.id.locationPopupMap).performClick();
		BaiduMapActivity unnamed = open(BaiduMapActivity.class, awaitStarted(BaiduMapActivity.class));
		await("the unnamed fix", () -> markers(unnamed).size() == 1);
		click(unnamed, R.id.baiduMapLocateText);
		EMMessage plain = (EMMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
		assertNull(((LocationMessageBody) plain.getBody()).getAddress());
		await("the unnamed location sent", () -> plain.status == EMMessage.Status.SUCCESS);
		// The row count is kept here so the answer from the partner can be checked to be the very
		// next row.
		int kept = list.getAdapter().getCount();

		boy.onTabClick(boy.findViewById(R.id.chat_btn));
		// The request item only asks the partner; a new fix is set before switching so the
		// partner's answer differs from this user's own.
		whereMenu(boy).getContentView().findViewById(R.id.locationPopupRequest).performClick();
		assertEquals("正在获取对方位置消息", toast());
		fix(31.2, 121.5);
		MainActivity girl = switchTo("ggirl", "pw-ggirl");
		// On the partner's phone the request shows this toast and is answered with a location
		// message that must reach SUCCESS.
		awaitToast("对方正在查看你的位置信息");
		await("the answer", () -> {
			List<EMMessage> all = EMChatManager.getInstance().getConversation("gboy").getAllMessages();
			return !all.isEmpty() && all.get(all.size() - 1).getType() == EMMessage.Type.LOCATION
					&& all.get(all.size() - 1).status == EMMessage.Status.SUCCESS;
		});
		assertNotNull(girl);
		// The unnamed message reached the partner under the same id with its address still null.
		assertTrue(EMChatManager.getInstance().getConversation("gboy").getAllMessages().stream()
				.anyMatch(m -> m.getMsgId().equals(plain.getMsgId()) && ((LocationMessageBody) m.getBody()).getAddress() == null));
		// Back as the first user, the answer is the row right after the kept ones, received, with
		// the partner's latitude.
		boy = switchTo("gboy", "pw-gboy");
		list = chatPage(boy);
		int last = list.getAdapter().getCount() - 1;
		assertEquals(kept, last);
		EMMessage answer = (EMMessage) list.getAdapter().getItem(last);
		assertEquals(EMMessage.Direct.RECEIVE, answer.direct);
		assertEquals(31.2, ((LocationMessageBody) answer.getBody()).getLatitude(), 1e-9);
		// Opening a received location titles the map "对方位置" and shows the partner's longitude.
		row(list, last).findViewById(R.id.location_message_container).performClick();
		BaiduMapActivity hers = open(BaiduMapActivity.class, awaitStarted(BaiduMapActivity.class));
		assertEquals("对方位置", ((TextView) hers.findViewById(R.id.baiduMapTitleText)).getText().toString());
		assertEquals(121.5, markers(hers).get(0).getPosition().longitude, 1e-9);
	}

	// job 6: long press menu: copy to the clipboard, delete from the conversation and the list
	@Test
	public void longPressMenu() {
		MainActivity boy = bindCouple("mboy", "mgirl");
		ListView list = chatPage(boy);
		say(boy, "记得带伞");
		say(boy, "晚上见");
		awaitSent(list);
		// A long press starts ContextMenuActivity with the message type's ordinal as the "type"
		// extra, TXT here.
		row(list, 0).findViewById(R.id.message_container).performLongClick();
		Intent intent = awaitStarted(ContextMenuActivity.class);
		assertEquals(EMMessage.Type.TXT.ordinal(), intent.getIntExtra("type", -1));
		ContextMenuActivity menu = open(ContextMenuActivity.class, intent);
		assertTrue(texts(menu).contains("复制"));
		// Copy puts the pressed message's text on the clipboard.
		menu.copy(null);
		assertEquals("记得带伞", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		row(list, 0).findViewById(R.id.message_container).performLongClick();
		// Delete removes the message from both the list and the SDK conversation; reloading the
		// chat page still shows one.
		open(ContextMenuActivity.class, awaitStarted(ContextMenuActivity.class)).delete(null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("晚上见", text(list, 0));
		boy.onTabClick(boy.findViewById(R.id.chat_btn));
		chatPage(boy);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, EMChatManager.getInstance().getConversation("mgirl").getAllMsgCount());
		// a message of another type in the conversation gets a row in the chat list and the chat log
		EMMessage other = EMMessage.createSendMessage(EMMessage.Type.CMD);
		// A CMD message has no text body, so it tests that rows are built for types other than the
		// sent ones.
		other.addBody(new CmdMessageBody("other"));
		other.setReceipt("mgirl");
		EMChatManager.getInstance().getConversation("mgirl").addMessage(other);
		// Leaving and reopening the chat page reloads the list from the conversation, which now
		// includes the CMD message.
		boy.onTabClick(boy.findViewById(R.id.chat_btn));
		chatPage(boy);
		assertEquals(2, list.getAdapter().getCount());
		assertNotNull(row(list, 1));
		// The chat log also counts the CMD message and builds a view for it.
		menu(boy, R.id.btn_chat_log);
		ListView log = (ListView) open(ChatLogActivity.class, awaitStarted(ChatLogActivity.class)).findViewById(R.id.chatlogMessageList);
		assertEquals(2, log.getAdapter().getCount());
		assertNotNull(log.getAdapter().getView(1, null, log));
	}

	// job 7: pulling the list down loads the twenty messages before the first shown
	@Test
	public void pullLoadsOlder() {
		MainActivity boy = bindCouple("pboy", "pgirl");
		ListView list = chatPage(boy);
		// 45 texts are sent so that paging by 20 leaves a short last page of 5.
		for (int i = 1; i <= 45; i++) {
			say(boy, "m" + i);
		}
		awaitSent(list);
		frame();
		// Leaving and reopening reloads only the newest 20: m26 to m45.
		boy.onTabClick(boy.findViewById(R.id.chat_btn));
		chatPage(boy);
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("m26", text(list, 0));
		View pull = boy.findViewById(R.id.swipe_refresh_layout);
		// Each pull adds up to 20 older messages at the top: 20 becomes 40 starting at m6, then
		// only 5 remain so 40 becomes 45 starting at m1, and a third pull finds none and shows the
		// toast.
		pullDown(pull);
		assertEquals(40, list.getAdapter().getCount());
		assertEquals("m6", text(list, 0));
		assertEquals("m45", text(list, 39));
		pullDown(pull);
		assertEquals(45, list.getAdapter().getCount());
		assertEquals("m1", text(list, 0));
		pullDown(pull);
		assertEquals("没有更多的聊天记录啦", toast());
		assertEquals(45, list.getAdapter().getCount());
		// a frame a second after the refresh stopped leaves the canvas as it found it
		((SwipeRefreshLayout) pull).setRefreshing(true);
		((SwipeRefreshLayout) pull).setRefreshing(false);
		// One second after refreshing stops, drawing must restore every canvas save it made, so
		// the save count is back at 1.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		Canvas canvas = new Canvas(Bitmap.createBitmap(pull.getWidth(), pull.getHeight(), Bitmap.Config.ARGB_8888));
		pull.draw(canvas);
		assertEquals(1, canvas.getSaveCount());
	}

	// job 8: chat log pages of ten from the last page, arrows and page field, clearing asks then clears
	@Test
	public void chatLog() {
		MainActivity boy = bindCouple("cboy", "cgirl");
		ListView list = chatPage(boy);
		for (int i = 1; i <= 23; i++) {
			say(boy, "c" + i);
		}
		awaitSent(list);
		menu(boy, R.id.btn_chat_log);
		// 23 messages at 10 per page make 3 pages; the log opens on the last one, "003" of "/003",
		// holding c21 to c23.
		ChatLogActivity log = open(ChatLogActivity.class, awaitStarted(ChatLogActivity.class));
		ListView page = (ListView) log.findViewById(R.id.chatlogMessageList);
		EditText field = (EditText) log.findViewById(R.id.chatlogPageEdit);
		assertEquals("003", field.getText().toString());
		assertEquals("/003", ((TextView) log.findViewById(R.id.chatlogPageTotalText)).getText().toString());
		assertEquals(3, page.getAdapter().getCount());
		assertEquals("c21", body(page, 0));
		// The down arrow goes to the earlier page 2 (c11 to c20); the up arrow goes back to page
		// 3.
		log.chatlogClick(log.findViewById(R.id.chatlogPageDownArrow));
		assertEquals("002", field.getText().toString());
		assertEquals(10, page.getAdapter().getCount());
		assertEquals("c11", body(page, 0));
		log.chatlogClick(log.findViewById(R.id.chatlogPageUpArrow));
		assertEquals("c21", body(page, 0));
		// Typing "001" in the field changes the page by itself, with no button, showing c1 to c10.
		field.setText("001");
		assertEquals("c1", body(page, 0));
		assertEquals("c10", body(page, 9));
		// Clearing first asks in a dialog; the conversation keeps all 23 until the first dialog
		// button confirms.
		log.chatlogClick(log.findViewById(R.id.chatlogClearButton));
		android.app.Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(texts(ask.getWindow().getDecorView()).contains("确定要清空聊天记录吗？"));
		assertEquals(23, EMChatManager.getInstance().getConversation("cgirl").getAllMsgCount());
		ask.findViewById(R.id.confirmDialogFirst).performClick();
		assertEquals(0, EMChatManager.getInstance().getConversation("cgirl").getAllMsgCount());
		// After clearing, the page field shows "000", and the chat list is empty once the other
		// screens are closed.
		assertEquals("000", field.getText().toString());
		closeAll();
		assertEquals(0, list.getAdapter().getCount());
	}

	// job 9: gray/pink/blue and a cropped image as the background, ticked, restored on the next start
	@Test
	public void chatBackground() throws IOException {
		register("bgme", "pw-bgme", false);
		MainActivity main = login("bgme", "pw-bgme");
		chatPage(main);
		menu(main, R.id.btn_chat_set_background);
		SetChatBackgroundActivity set = open(SetChatBackgroundActivity.class, awaitStarted(SetChatBackgroundActivity.class));
		// Gray is ticked at first; picking pink moves the tick and recolours the main window at
		// once.
		assertEquals(View.VISIBLE, set.findViewById(R.id.iv_bg_gray_sel).getVisibility());
		click(set, R.id.set_bg_pink_layout);
		assertEquals(View.VISIBLE, set.findViewById(R.id.iv_bg_pink_sel).getVisibility());
		assertEquals(View.GONE, set.findViewById(R.id.iv_bg_gray_sel).getVisibility());
		assertEquals(app.getResources().getColor(R.color.chat_bg_pink), color(main));
		// Pink survives a restart of MainActivity, so the choice is stored, not only applied.
		main = restart("bgme");
		assertEquals(app.getResources().getColor(R.color.chat_bg_pink), color(main));

		set = open(SetChatBackgroundActivity.class);
		assertEquals(View.VISIBLE, set.findViewById(R.id.iv_bg_pink_sel).getVisibility());
		// Choosing an image starts a pick and then a CROP intent whose EXTRA_OUTPUT names the
		// file; the test writes a green PNG there before returning the crop result.
		set.selectClick(null);
		Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
		shadowOf(set).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(png(new File(set.getFilesDir(), "bg.png"), Color.GREEN))));
		Intent crop = shadowOf(set).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.GREEN);
		shadowOf(set).receiveResult(crop, Activity.RESULT_OK, null);
		// A custom image unticks the colours, and the window background becomes the green bitmap,
		// which also survives a restart.
		assertEquals(View.GONE, set.findViewById(R.id.iv_bg_pink_sel).getVisibility());
		assertEquals(Color.GREEN, ((BitmapDrawable) background(main)).getBitmap().getPixel(1, 1));
		main = restart("bgme");
		assertEquals(Color.GREEN, ((BitmapDrawable) background(main)).getBitmap().getPixel(1, 1));

		set = open(SetChatBackgroundActivity.class);
		// Choosing blue after an image replaces the image with the blue colour on the next start.
		click(set, R.id.set_bg_blue_layout);
		assertEquals(View.VISIBLE, set.findViewById(R.id.iv_bg_blue_sel).getVisibility());
		main = restart("bgme");
		assertEquals(app.getResources().getColor(R.color.chat_bg_blue), color(main));
	}

	/**
	 * Closes all screens and clears MainActivity's static current-activity reference before a new
	 * MainActivity is opened.
	 */
	private MainActivity restart(String name) {
		closeAll();
		MainActivity.currentActivity = null;
		return open(MainActivity.class);
	}

	private static Drawable background(Activity activity) {
		return activity.getWindow().getDecorView().getBackground();
	}

	/**
	 * Colour choices may arrive as a ColorDrawable or a GradientDrawable; for the latter the
	 * default colour of its colour list is used, and any other drawable fails the cast.
	 */
	private static int color(Activity activity) {
		Drawable d = background(activity);
		if (d instanceof ColorDrawable) {
			return ((ColorDrawable) d).getColor();
		}
		return ((GradientDrawable) d).getColor().getDefaultColor();
	}

	/** The chat page, tapped to (the window is in touch mode, as after any tap on a phone). */
	private static ListView chatPage(MainActivity main) {
		// Calls ViewRootImpl.touchModeChanged(true) by reflection, then selects the home tab and
		// idles so the session list is filled before it is returned.
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView(), "getViewRootImpl"),
				"touchModeChanged", ReflectionHelpers.ClassParameter.from(boolean.class, true));
		main.onTabClick(main.findViewById(R.id.home_btn));
		idle();
		return (ListView) main.findViewById(R.id.session);
	}

	/**
	 * Types and sends without waiting; callers wait for all sends with awaitSent.
	 */
	private static void say(MainActivity main, String text) {
		type(main, R.id.edittext, text);
		click(main, R.id.more_button);
	}

	/**
	 * Passes only when every list item has SUCCESS; an empty list passes at once.
	 */
	private static void awaitSent(ListView list) {
		await("all sent", () -> {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (((EMMessage) list.getAdapter().getItem(i)).status != EMMessage.Status.SUCCESS) {
					return false;
				}
			}
			return true;
		});
	}

	private static View row(ListView list, int position) {
		// Builds a new row with no convertView, so it shows the message's current state rather
		// than a recycled view.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Gives the text as the row displays it; body() below gives the raw stored text and works only
	 * on TXT messages.
	 */
	private static String text(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.message_container)).getText().toString();
	}

	private static String body(ListView list, int position) {
		return ((TextMessageBody) ((EMMessage) list.getAdapter().getItem(position)).getBody()).getMessage();
	}

	private static int resOf(Drawable drawable) {
		// Reads the resource id the shadow recorded when the drawable was created.
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static void tapFace(ViewPager faces, int page, int cell) {
		// Reads the adapter's "pages" list by name; a null view and the cell as both position and
		// id make the click.
		List<View> pages = ReflectionHelpers.getField(faces.getAdapter(), "pages");
		GridView grid = (GridView) pages.get(page).findViewById(R.id.gridview);
		grid.performItemClick(null, cell, cell);
	}

	private static void enter(EditText input) {
		// Sends only ACTION_DOWN; this is enough for the input's Enter handling checked in
		// sendText.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and event times are both now, x is fixed at 10, and idling afterwards runs the
		// handlers the touch posts.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
		idle();
	}

	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up 10 ms apart, then 100 ms of idling; two calls in a row fall close enough
		// together to count as a double tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void pullDown(View layout) {
		((ListView) layout.findViewById(R.id.session)).setSelection(0);
		frame();
		long now = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 5, 0));
		// Moves go from y=40 to y=1000 in steps of 80 (13 moves), each timed y ms after the down
		// event, then up at 1000 after 1100 ms; 1.5 s of idling lets the load and refresh end.
		for (int y = 40; y <= 1000; y += 80) {
			layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, 50, 1000, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	private static void frame() {
		// Runs 100 ms of the main looper, enough for one pass of posted layout and drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static float scale(ImageView view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		// Only the X scale is compared; zooming is expected to raise it.
		return values[Matrix.MSCALE_X];
	}

	private static ImageView assertThumbnail(ListView list, int position) {
		// The one-element array lets the polling lambda hand back the view; each poll rebuilds the
		// row and idles, and needs a bitmap and a click listener.
		ImageView[] image = new ImageView[1];
		await("the thumbnail", () -> {
			image[0] = (ImageView) row(list, position).findViewById(R.id.image_message);
			idle();
			return image[0].getDrawable() instanceof BitmapDrawable && image[0].hasOnClickListeners();
		});
		return image[0];
	}

	private static File png(File file, int color) throws IOException {
		// Creates missing parent folders, writes a solid 40x40 PNG, and returns the file so calls
		// can be chained.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// The fix is stamped with the current time.
		location.setTime(System.currentTimeMillis());
		// Sets the GPS provider's last known location on the shadow LocationManager.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	private static List<MarkerOptions> markers(BaiduMapActivity map) {
		// Reads the activity's baiduMap field by name.
		BaiduMap baiduMap = ReflectionHelpers.getField(map, "baiduMap");
		return baiduMap.getMarkers();
	}

	/** The home circle menu's "在哪儿" item selected, as a tap on the selected item does. */
	private PopupWindow whereMenu(MainActivity main) {
		ViewGroup circle = (ViewGroup) main.findViewById(R.id.circlemenulayout);
		// Calls the menu's own listener for each child named "在哪儿"; the popup it shows is then
		// taken as the app's latest popup and must hold the map item.
		for (int i = 0; i < circle.getChildCount(); i++) {
			if (circle.getChildAt(i) instanceof CircleMenuItem && "在哪儿".equals(((CircleMenuItem) circle.getChildAt(i)).getName())) {
				Object listener = ReflectionHelpers.getField(circle, "itemSelectedListener");
				((cn.syrobex.android.danai.widget.CircleMenuItemSelectListener) listener).onItemSelected(circle.getChildAt(i), i,
						circle.getChildAt(i).getId(), "在哪儿");
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertNotNull(popup.getContentView().findViewById(R.id.locationPopupMap));
		return popup;
	}

	/** An item of the chat page's title menu. */
	private void menu(MainActivity main, int item) {
		// Opens the title menu anchored on the content layout, clicks the item, and requires the
		// popup to close after idling.
		main.titleMore(main.findViewById(R.id.content_linearLayout));
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(item).performClick();
		idle();
		assertFalse(popup.isShowing());
	}

	/** The partner's phone sends a text while this one is off the server, then this one is back on. */
	private static EMMessage partnerSays(String partner, String me, String text) {
		EMChatManager chat = EMChatManager.getInstance();
		// Order matters: this phone logs out, the partner logs in and sends, waits for the
		// callback, logs out, and this phone logs back in.
		chat.logout();
		sdkLogin(partner);
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		message.setReceipt(me);
		Done sent = new Done();
		chat.sendMessage(message, sent);
		await("the partner's message", () -> sent.ok);
		chat.logout();
		sdkLogin(me);
		// this phone's main screen stayed open: it takes messages in again, as on its creation
		EMChat.getInstance().setAppInited();
		// The partner's message object is returned; receive() uses its time for the expected popup
		// text.
		return message;
	}

	private static void sdkLogin(String name) {
		Done done = new Done();
		// The SDK password is read from the cloud user's "hx_password" field, and the method waits
		// until the callback reports success.
		EMChatManager.getInstance().login(name, cloudUser(name).getString("hx_password"), done);
		await("login of " + name, () -> done.ok);
	}


	/**
	 * EMCallBack that sets ok on success; volatile because await reads it while the SDK may call
	 * back on another thread.
	 */
	private static class Done implements EMCallBack {
		volatile boolean ok;

		@Override
		public void onSuccess() {
			ok = true;
		}

		@Override
		public void onError(int code, String message) {
			// An error callback throws an AssertionError carrying the SDK's code and message.
			throw new AssertionError(code + " " + message);
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	}
}
