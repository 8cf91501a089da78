package cn.syrobex.android.danai.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.reminder.SecretStore;
import cn.syrobex.android.danai.util.AppInfo;
import cn.syrobex.android.danai.util.EmojiManager;
import cn.syrobex.android.danai.util.LocationService;
import cn.syrobex.android.danai.util.NotificationAlerts;
import cn.syrobex.android.danai.util.ToastHelper;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;
import cn.syrobex.android.danai.widget.DesktopRemindWindow;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;

import java.util.Date;

/**
 * 注册并处理新消息、透传命令消息
 *
 */
public class ChatNotifier {
		
	/**
	 * Set by register; the handlers below read it, so register must run before any message is
	 * handled.
	 */
	private static Context appContext;
	
	private static BroadcastReceiver cmdReceiver = new CmdMessageReceiver();
	
	public static void register(Context context) {
		appContext = context;
		// 注册新消息广播
        BroadcastReceiver broadcastReceiver = new MessageIdReceiver();
        IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        // Both receivers use priority 3 to set their place among receivers of the same broadcast
        // action.
        intentFilter.setPriority(3);
        context.registerReceiver(broadcastReceiver, intentFilter);
        
        // 注册透传消息广播接收者
        IntentFilter cmdIntentFilter = new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
        cmdIntentFilter.setPriority(3);
        context.registerReceiver(cmdReceiver, cmdIntentFilter);
	}
	
	static void handleNewMessage(EMMessage message) {
		// In 弹爱 mode with the chat visible, a message only goes to the chat panel. Otherwise it is
		// appended, an alert plays and a desktop popup appears.
		if(AppInfo.getForegroundAppName(appContext).equals("弹爱") && !ChatPanel.isChatHidden()) {
			if(MainActivity.isRunning) {
				ChatPanel.showNewMessage(message);
			}
		} else {
			if(MainActivity.isRunning) {
				ChatPanel.appendMessage(message);
			}
			NotificationAlerts.playMsgAlert(appContext);
			
			// Only text shows its body, with emoji replaced. Image, voice and location show a
			// fixed notice, and other types show no popup.
			if (message.getType() == Type.TXT) {
				TextMessageBody messageBody = (TextMessageBody) message.getBody();
				String timestamp = DateUtils.getTimestampString(new Date(message.getMsgTime()));
				// The popup text is the timestamp, three spaces, then the content.
				String showMsg = timestamp + "   " + messageBody.getMessage();
				
				DesktopMessageWindow.setMessage(EmojiManager.getInstance().replaceFaces(appContext, showMsg));
				DesktopMessageWindow.showWindow();	
			} else if (message.getType() == Type.IMAGE) {
				String timestamp = DateUtils.getTimestampString(new Date(message.getMsgTime()));
				String showMsg = timestamp + "   " + "对方发来一张图片，点击查看。";
				DesktopMessageWindow.setMessage(showMsg);
				DesktopMessageWindow.showWindow();	
			} else if (message.getType() == Type.VOICE) {
				String timestamp = DateUtils.getTimestampString(new Date(message.getMsgTime()));
				String showMsg = timestamp + "   " + "对方发来一条语音，点击查看。";
				DesktopMessageWindow.setMessage(showMsg);
				DesktopMessageWindow.showWindow();	
			} else if (message.getType() == Type.LOCATION) {
				String timestamp = DateUtils.getTimestampString(new Date(message.getMsgTime()));
				String showMsg = timestamp + "   " + "对方发来一条位置信息，点击查看。";
				DesktopMessageWindow.setMessage(showMsg);
				DesktopMessageWindow.showWindow();	
			}
		}
		
	}
	
	/**
	 * Dispatches on the command action; unknown actions are ignored.
	 */
	static void handleCmdMessage(EMMessage message) {
		//获取消息body  
		CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();  
		String cmdContent = cmdMsgBody.action;
		if(cmdContent.equals("location")) {
			// The toast appears before anything is stored, so it shows even if reading the
			// attributes fails.
			ToastHelper.showLongToast(appContext, "对方正在查看你的位置信息");
			LocationService service = new LocationService(appContext);
			// Location work runs on a new thread instead of the receiver's thread.
			new Thread(new LocationStartRunnable(service)).start();
		} else if(cmdContent.equals("remind")) {
			ToastHelper.showLongToast(appContext, "对方给你发来一条提醒");
			// If any attribute read throws, nothing is stored and only the stack trace is printed.
			try {
				String setTime = message.getStringAttribute("set_time");
				String content = message.getStringAttribute("content");
				String remindTime = message.getStringAttribute("remind_time");
				RemindScheduler.addRemind(appContext, setTime, content, remindTime);
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		} else if(cmdContent.equals("secret")) {
			// The notice appears before the attributes are read, so it shows even when storing
			// fails.
			DesktopRemindWindow.setMessage("小秘密：对方给你发来一条小秘密，注意查看哦");
			DesktopRemindWindow.show("secret");
			try {
				String setTime = message.getStringAttribute("set_time");
				String content = message.getStringAttribute("content");
				String openTime = message.getStringAttribute("open_time");
				SecretStore.addSecret(appContext, setTime, content, openTime);
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		} else if(cmdContent.equals("avatar")) {
			UserPrefs.fetchPeerProfile(appContext);
		} else if(cmdContent.equals("sex")) {
			UserPrefs.fetchPeerSex();
		}
	}
}
