/*
 * Builds chat-SDK messages for the one bound peer whose name UserPrefs stores, and shows a toast
 * instead when that name is empty. Text, image, voice and location messages are added to the
 * peer's conversation, sent with MessageSendCallback, and shown in ChatPanel while MainActivity
 * runs. Location, remind, avatar, secret and sex requests go out as command messages with their
 * own callbacks and are not stored in the conversation. The callbacks report back through the post
 * methods, which queue Message objects on one shared handler.
 */
package cn.syrobex.android.danai.gesture;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;

import cn.syrobex.android.danai.DanAiApplication;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.NewRemindActivity;
import cn.syrobex.android.danai.activity.NewSecretActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.util.ToastHelper;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;

public class MessageSender {
	/**
	 * Shared by every post method; each post builds a new Message for it, with a distinct what
	 * code per kind of result.
	 */
	private static SendResultHandler handler = new SendResultHandler();
	
	/**
	 * Sends a "location" command with no attributes; its result goes to LocationRequestCallback,
	 * not to the shared handler.
	 */
	public static void requestLocation() {		
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能查看哦~");
			
		} else {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
			CmdMessageBody cmdBody = new CmdMessageBody("location");
			message.setReceipt(peerName);
			message.addBody(cmdBody);
			
			EMChatManager.getInstance().sendMessage(message, new LocationRequestCallback());
		}
	}
	
	/**
	 * Tries the content resolver's "_data" column first; if no cursor comes back, the Uri path is
	 * used as a plain file path. An empty cursor or one without "_data" finds no image.
	 */
	public static void sendImageFromUri(Context context, Uri uri) {		
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		if (cursor != null) {
			int column = cursor.getColumnIndex("_data");
			// Yields null when the cursor is empty or has no "_data" column.
			String picturePath = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
			// Closed before either branch runs, so the send path and the toast path both release
			// it.
			cursor.close();
			// The literal text "null" counts as missing, so a row holding that string also ends in
			// the not-found toast.
			if (picturePath != null && !picturePath.equals("null")) {
				sendImage(picturePath);
			} else {
				ToastHelper.showShortToast(context, "找不到图片资源！");
			}
		} else {
			File file = new File(uri.getPath());
			if (file.exists()) {
				sendImage(file.getAbsolutePath());
			} else {
				ToastHelper.showShortToast(context, "找不到图片资源！");
			}
		}
	}
	
	/**
	 * The message is added to the conversation before sendMessage, and MessageSendCallback posts
	 * what 2 whether the send succeeds or fails.
	 */
	public static void sendText(String textContent) {
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能发送消息哦~");
			
		} else {
			EMConversation conversation = EMChatManager.getInstance().getConversation(peerName);
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody txtBody = new TextMessageBody(textContent);
			message.addBody(txtBody);
			message.setReceipt(peerName);
			conversation.addMessage(message);
			
			EMChatManager.getInstance().sendMessage(message, new MessageSendCallback());
			
			// When MainActivity is not running, the panel is left untouched and the message stays
			// only in the conversation.
			if (MainActivity.isRunning) {
				ChatPanel.showNewMessage(message);
			}
		}
	}
	
	/**
	 * Follows the same steps as sendText, with a body holding the address text and both
	 * coordinates.
	 */
	public static void sendLocation(String address, double latitude,
			double longitude) {		
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能发送消息哦~");
			
		} else {
			EMConversation conversation = EMChatManager.getInstance().getConversation(peerName);
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
			LocationMessageBody locBody = new LocationMessageBody(address, latitude, longitude);
			message.addBody(locBody);
			message.setReceipt(peerName);
			conversation.addMessage(message);
			
			EMChatManager.getInstance().sendMessage(message, new MessageSendCallback());
			
			if (MainActivity.isRunning) {
				ChatPanel.showNewMessage(message);
			}
		}
	}
	
	/**
	 * Follows the same steps as sendText, with the file path wrapped in a File and time handed to
	 * the voice body.
	 */
	public static void sendVoice(String filePath, int time) {
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能发送消息哦~");
			
		} else {
			EMConversation conversation = EMChatManager.getInstance().getConversation(peerName);
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			VoiceMessageBody voiceBody = new VoiceMessageBody(new File(filePath), time);
			message.addBody(voiceBody);
			message.setReceipt(peerName);
			conversation.addMessage(message);
			
			EMChatManager.getInstance().sendMessage(message, new MessageSendCallback());
			
			if (MainActivity.isRunning) {
				ChatPanel.showNewMessage(message);
			}
		}
	}
	
	/**
	 * Sends a "remind" command with its three strings set as the attributes set_time, content and
	 * remind_time, and also hands them to RemindSendCallback.
	 */
	public static void sendRemind(String setTime, String content, String remindTime) {		
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			// Nothing is sent on this path, so no callback follows, and the progress shown by
			// NewRemindActivity is closed here.
			NewRemindActivity.dismissProgress();
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能发送提醒哦~");
			
		} else {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
			CmdMessageBody cmdBody = new CmdMessageBody("remind");
			message.setReceipt(peerName);
			message.setAttribute("set_time", setTime);
			message.setAttribute("content", content);
			message.setAttribute("remind_time", remindTime);
			message.addBody(cmdBody);
			
			EMChatManager.getInstance().sendMessage(message, new RemindSendCallback(setTime, content, remindTime));
		}
	}
	
	/**
	 * Unlike the chat sends, it skips an unbound peer silently, with no toast.
	 */
	public static void requestAvatar() {		
		String peerName = UserPrefs.loadPeerName();
		
		if (!peerName.equals("")) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
			CmdMessageBody cmdBody = new CmdMessageBody("avatar");
			message.setReceipt(peerName);
			message.addBody(cmdBody);
			
			EMChatManager.getInstance().sendMessage(message, new AvatarRequestCallback());
		}
	}
	
	/**
	 * Follows the same steps as sendText, with an image body; sendImageFromUri resolves a Uri to
	 * this path first.
	 */
	public static void sendImage(String filePath) {
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能发送消息哦~");
			
		} else {
			EMConversation conversation = EMChatManager.getInstance().getConversation(peerName);
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
			ImageMessageBody imgBody = new ImageMessageBody(new File(filePath));
			message.addBody(imgBody);
			message.setReceipt(peerName);
			conversation.addMessage(message);
			
			EMChatManager.getInstance().sendMessage(message, new MessageSendCallback());
			
			if (MainActivity.isRunning) {
				ChatPanel.showNewMessage(message);
			}
		}
	}	
	
	/**
	 * Mirrors sendRemind with a "secret" command and an open_time attribute, and ends
	 * NewSecretActivity's progress on the no-peer path.
	 */
	public static void sendSecret(String setTime, String content, String openTime) {
		String peerName = UserPrefs.loadPeerName();
		
		if (peerName.equals("")) {
			NewSecretActivity.dismissProgress();
			ToastHelper.showShortToast(DanAiApplication.appContext, 
					"您没有绑定好友，还不能发送小秘密哦~");
			
		} else {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
			CmdMessageBody cmdBody = new CmdMessageBody("secret");
			message.setReceipt(peerName);
			message.setAttribute("set_time", setTime);
			message.setAttribute("content", content);
			message.setAttribute("open_time", openTime);
			message.addBody(cmdBody);
			
			EMChatManager.getInstance().sendMessage(message, new SecretSendCallback(setTime, content, openTime));
		}
	}
	
	/**
	 * Like requestAvatar, it sends a "sex" command and does nothing when no peer is bound.
	 */
	public static void requestSex() {		
		String peerName = UserPrefs.loadPeerName();
		
		if (!peerName.equals("")) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
			CmdMessageBody cmdBody = new CmdMessageBody("sex");
			message.setReceipt(peerName);
			message.addBody(cmdBody);
			
			EMChatManager.getInstance().sendMessage(message, new SexRequestCallback());
		}
	}
	
	/**
	 * what 3 carries a code in arg1; postSecretResult uses what 4 with arg1, and postDone uses
	 * what 2 with no argument.
	 */
	static void postRemindResult(int code) {
		Message msgObj = new Message();
		msgObj.what = 3;
		msgObj.arg1 = code;
		handler.sendMessage(msgObj);
	}
	
	static void postSecretResult(int result) {
		Message msgObj = new Message();
		msgObj.what = 4;
        msgObj.arg1 = result;
        handler.sendMessage(msgObj);
	}
	
	/**
	 * Called by MessageSendCallback on both outcomes, so what 2 only signals that a chat send has
	 * ended.
	 */
	static void postDone() {
		Message msgObj = new Message();
		msgObj.what = 2;
        handler.sendMessage(msgObj);
	}
}
