/*
 * Hosts the three-page main screen: onCreate wires a tab controller and a pager controller,
 * restores the background and avatars, starts the chat SDK and runs an update check whose
 * Wi-Fi-only flag follows a user setting. Tab clicks and the pager are kept in step through
 * MainPagerHolder.getPager(), and the options popup is rebuilt for the current pager page from
 * both the title button and the Menu key. Image results returned to this activity become outgoing
 * chat images, and static flags let other classes see whether it is alive.
 */
package cn.syrobex.android.danai.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.MainPagerHolder;
import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.chat.PageFader;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.util.DimensionHolder;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.SettingsSwitches;
import cn.syrobex.android.danai.util.VoiceModeStore;
import cn.syrobex.android.danai.widget.MoreMenuPopup;

/** 
 * ClassName : MainActivity 
 * Description : 主页活动类 
 */
public class MainActivity extends BaseActivity {

	private MainPagerHolder pagerController;
	private PageFader tabController;

	private LinearLayout contentLayout;
	private MoreMenuPopup moreMenu;

	/**
	 * Static so other classes can read them without a reference; onCreate sets isRunning and
	 * currentActivity, onDestroy clears both flags, and isStarted is never set to true in this
	 * class.
	 */
	public static boolean isRunning = false;
	public static boolean isStarted = false;
	public static Activity currentActivity = null;

	/**
	 * Initialises the share SDK on every call, then fills a one-key share panel with fixed title,
	 * text and links; the image path is attached only when ImageHelper returns a non-null share
	 * path, which it is asked for twice.
	 */
	final void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		 
		// 关闭sso授权  
		oks.disableSSOWhenAuthorize();
		 
		// 标题  
		oks.setTitle("弹爱"); 
		// 标题链接  
		oks.setTitleUrl("http://www.app-home.example");
		// 分享文本  
		oks.setText("我和我的另一半正在用弹爱哦，快来加入我们吧~"); 
		// 分享图片的路径
		if(ImageHelper.getSharePath(this)!=null){
			oks.setImagePath(ImageHelper.getSharePath(this));
		}	
		// 链接  
		oks.setUrl("http://www.app-home.example");
		// 评论  
		oks.setComment("");
		// 网站名称  
		oks.setSite(getString(R.string.app_name));
		// 网站地址  
		oks.setSiteUrl("http://www.app-home.example");

		// 启动分享GUI  
		oks.show(this);
}
	public void meClick(View v) {

		MeManager.meClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 expects the picked image's Uri in the result Intent; code 1 ignores the
		// Intent and sends the file ChatPanel reports as the photo, provided it exists. Cancelled
		// results and other codes do nothing.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						MessageSender.sendImageFromUri(this, selectedImage);
					}
				}
			}
			break;
		case 1:
			if (resultCode == RESULT_OK) {
				File file = ChatPanel.getPhotoFile();
				if (file != null && file.exists()) {
					MessageSender.sendImage(file.getAbsolutePath());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		currentActivity = this;
		isRunning = true;
		// Kept as the anchor for the popup opened by the Menu key in onKeyUp.
		contentLayout = (LinearLayout) findViewById(R.id.content_linearLayout);
		ImageHelper.restoreBackground(this);
		UserPrefs.loadAvatars(this);

		// 加载底部主页切换图标
		tabController = PageFader.attach(this);
		tabController.bindViews();

		// 加载ViewPager滑动控制器
		pagerController = MainPagerHolder.attach(this);
		pagerController.setupPager();

		new DimensionHolder(this).loadTouchDifference();
		moreMenu = new MoreMenuPopup(this);

		// 初始化聊天服务
		ChatHelper.initSdk(this);

		// 检查更新设置
		if (SettingsSwitches.isWifiUpdateEnabled(this)) {
			UmengUpdateAgent.setUpdateOnlyWifi(true);
		} else {
			UmengUpdateAgent.setUpdateOnlyWifi(false);
		}
		UmengUpdateAgent.update(this);
	}

	@Override
	protected void onDestroy() {
		isRunning = false;
		isStarted = false;
		ChatHelper.removeConnectionListener();
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled=true;
		// Back sends the whole task to the background and returns true without calling super, so
		// Back does not finish this activity. Menu opens the popup for the current page but still
		// lets the superclass decide the return value.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(true);
		} else{
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				int index = MainPagerHolder.getPager().getCurrentItem();
				moreMenu.switchView(index);
				moreMenu.showBelow(contentLayout);
			}
			handled=super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 通知推送服务应用已启动
		PushAgent.getInstance(this).onAppStart();	
	}

	public void onTabClick(View v) {
		switch (v.getId()) {
		case R.id.home_btn:
			tabController.setCurrentPage(0);
			break;

		case R.id.chat_btn:
			tabController.setCurrentPage(1);
			break;

		case R.id.me_btn:
			tabController.setCurrentPage(2);
			break;

		default:
			break;
		}

		// The pager moves only when getPendingPage() differs from getCurrentPage(); when they
		// match, the tap changes nothing beyond setCurrentPage.
		if (tabController.getPendingPage() != tabController.getCurrentPage()) {
			MainPagerHolder.getPager().setCurrentItem(tabController.getCurrentPage());
		}
	}

	public void titleMore(View v) {
		int index = MainPagerHolder.getPager().getCurrentItem();
		moreMenu.switchView(index);
		moreMenu.showBelow(v);
	}

	public void titleMoreClick(View v) {
		// Closes the popup before acting, so it is not left open over a newly started activity or
		// a toast.
		moreMenu.dismissIfShowing();

		switch (v.getId()) {
		case R.id.home_btn_set:
			openActivity(SetHomeImageActivity.class);
			break;

		case R.id.btn_clear_cache:
			// The screenshot for sharing is saved on its own thread, off the UI thread.
			new Thread(new ShareScreenshotTask(this)).start();
			break;

		case R.id.btn_chat_log:
			openActivity(ChatLogActivity.class);
			break;

		case R.id.btn_chat_set_background:
			openActivity(SetChatBackgroundActivity.class);
			break;

		case R.id.btn_about_us:
			openActivity(AboutUsActivity.class);
			break;
			
		case R.id.btn_love_story:
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse("http://www.cjzww.com/book/64928.html");
			intent.setData(content_url);
			startActivity(intent);
			break;

		case R.id.btn_mute:
			// Toggles the stored speaker mode: when out mode is on it is turned off, and the toast
			// names the mode just switched to.
			if (VoiceModeStore.isOutMode(this)) {
				VoiceModeStore.setOutMode(this, false);
				showShortToast("语音播放：已切换至听筒模式");
			} else {
				VoiceModeStore.setOutMode(this, true);
				showShortToast("语音播放：已切换至外放模式");
			}
			break;

		default:
			break;
		}
	}

}
