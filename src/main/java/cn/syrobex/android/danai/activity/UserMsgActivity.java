/*
 * Profile screen for either the current user or the partner, chosen by the "isMe" extra (default
 * false). The partner view retitles the page and shows the unbind control. The own view allows
 * changing the avatar and gender. Avatar changes move through onActivityResult: a picked or
 * captured image is cropped, then uploaded by syncAvatar, and refreshProfile redraws every avatar
 * view. Uploads and saves run in the background behind progress dialogs, which the callback
 * classes receive.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.ActionDialog;
import cn.syrobex.android.danai.widget.ConfirmDialog;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;

import java.io.File;

public class UserMsgActivity extends BaseActivity {
	private boolean isMe = false;
	private ImageView avatarView;
	TextView sexView;
	AVFile avatarFile = null;
	/**
	 * Reset to 0 each time the unbind dialog is opened from removeBindClick.
	 */
	int bindState = 0;

	/**
	 * Does nothing for the partner view. The temp avatar is promoted before the image is loaded,
	 * so the loaded drawable reflects the new picture. The stored avatars, the own-profile view
	 * and the chat messages are then refreshed in that order.
	 */
	final void refreshProfile(){
		if(isMe){
			MessageSender.requestAvatar();
			ImageHelper.promoteTempAvatar(this);
			avatarView.setImageDrawable(ImageHelper.loadImageDrawable(this, 4));
			UserPrefs.loadAvatars(this);
			MeManager.refreshAvatars();
			ChatPanel.refreshMessages();
		}
	}	
	
	/**
	 * Code 0 and INTERNAL_SERVER_ERROR share the network toast, 100 maps to the connection-failure
	 * text and 124 to the timeout text. Any other code gets the generic sync-failure toast.
	 */
	void showErrorMessage(AVException e){
		switch (e.getCode()) {
		case 0: 
			showShortToast("网络异常，请检查网络！");
			break;
		case AVException.INTERNAL_SERVER_ERROR: 
			showShortToast("网络异常，请检查网络！");
			break;
		case 100: 
			showShortToast("服务器连接失败！");
			break;
		case 124: 
			showShortToast("操作超时，同步服务器失败！");
			break;
		default: 
			showShortToast("同步服务器失败！");
			break;
		}
	}
	
	/**
	 * The dialog cannot be cancelled with Back, so the user must choose one of its two buttons.
	 */
	void showUnbindDialog(String message){
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setCancelable(false);
		dialog.setTitle("解除绑定");
		dialog.setMessage(message);
		dialog.setFirstButton("确定", new UserMsgUnbindListener(this));
		dialog.setSecondButton("取消", new UserMsgNoopListener(this));
		dialog.show();
	}
	
	/**
	 * The gender is written onto the cached current user before the background save. The callback
	 * gets the dialog to dismiss and the chosen value.
	 */
	void saveGender(final boolean isMale){
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在同步性别信息至服务器...");
		progressDialog.show();
		final AVUser currentUser = AVUser.getCurrentUser();
		currentUser.put("isBoy", isMale);
		currentUser.saveInBackground(new UserMsgGenderSaveCallback(this, progressDialog, isMale)); 
	}
	
	/**
	 * Uploads the cropped temp avatar under the name "my_avatar.jpg".
	 */
	private void syncAvatar(){
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在同步头像信息至服务器...");
		progressDialog.show();
		final AVUser currentUser = AVUser.getCurrentUser();
		
		try {
			// If the local file cannot be wrapped, the dialog is closed, a toast is shown and the
			// method returns before any upload.
			avatarFile = AVFile.withAbsoluteLocalPath("my_avatar.jpg", ImageHelper.getTempAvatarPath(this));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			showShortToast("同步服务器失败！");
			return;
		}		
		// The uploaded file is kept in avatarFile. The callback receives the user and the dialog
		// so it can finish the flow.
		avatarFile.saveInBackground(new UserMsgAvatarSaveCallback(this, currentUser, progressDialog)); 
	}
	
	/**
	 * The photo source menu is offered only on the user's own profile. On the partner view the tap
	 * does nothing.
	 */
	public void chooseImageClick(View view){
		if(isMe){
			ActionDialog dialog = new ActionDialog(this);
			dialog.setCancelable(true);
			dialog.setFirstAction("拍照", new UserMsgTakePhotoListener(this));
			dialog.setSecondAction("本地相册", new UserMsgPickImageListener(this));
			dialog.show();
		}
	}
	
	/**
	 * Opens the full avatar view and passes isMe, so it knows which avatar to show.
	 */
	public void imageClick(View view) {
		Intent intent = new Intent(this, ShowAvatarImageActivity.class);
		intent.putExtra("isMe", isMe);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results stop here, so backing out of the camera, gallery or crop
		// changes nothing.
		if(resultCode != RESULT_OK){
			return;
		}		
		
		switch (requestCode) {
		case 0:
			// Code 0 expects the picked image URI in the result intent and skips cropping if the
			// intent or its data is null.
			if(intent != null){
				Uri uri = intent.getData();
				if(uri != null){
					ImageHelper.cropImage(this, 4, uri);
				}
			}			
			break;
		case 1:
			// Code 1 ignores the result intent and crops the fixed file my_avatar.jpg in the
			// public DCIM directory.
			ImageHelper.cropImage(this, 4, 
					Uri.fromFile(new File(
							Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/my_avatar.jpg")));			
			break;
		case 2:
			// Code 2 starts the upload of the temp avatar.
			this.syncAvatar();
			break;
		default:
			break;
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_msg);
		TextView titleView = (TextView) findViewById(R.id.title);
		TextView unbindButton = (TextView) findViewById(R.id.hint3);
		sexView = (TextView) findViewById(R.id.name);
		TextView emailView = (TextView) findViewById(R.id.email);
		TextView uname = (TextView) findViewById(R.id.uname);
		this.avatarView = (ImageView) findViewById(R.id.avatar);
		// A missing extra gives false, so the screen falls back to the partner view.
		isMe = getIntent().getBooleanExtra("isMe", false);
		if (isMe) {
			avatarView.setImageDrawable(UserPrefs.getMyAvatar());
			uname.setText(UserPrefs.loadMyName());
			sexView.setText(UserPrefs.loadMySex());
			emailView.setText(UserPrefs.loadMyEmail());
		} else {
			titleView.setText("对方信息");
			unbindButton.setVisibility(View.VISIBLE);
			avatarView.setImageDrawable(UserPrefs.getYourAvatar());
			uname.setText(UserPrefs.loadPeerName());
			sexView.setText(UserPrefs.loadYourSex());
			emailView.setText(UserPrefs.loadYourEmail());			
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Each touch is offered to the back-swipe detector before normal handling.
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
	
	public void removeBindClick(View view) {
		bindState = 0;
		showUnbindDialog("相爱一场，你真的就要这样解除绑定吗？");
	}

	/**
	 * Gender can only be changed on the user's own profile.
	 */
	public void sexClick(View view) {
		if (isMe) {
			ActionDialog dialog = new ActionDialog(UserMsgActivity.this);
			dialog.setCancelable(true);
			dialog.setFirstAction("男", new UserMsgSetMaleListener(this));
			dialog.setSecondAction("女", new UserMsgSetFemaleListener(this));
			dialog.show();
		}
	}
}
