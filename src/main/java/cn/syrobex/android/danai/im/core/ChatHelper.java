/*
 * Wraps the chat SDK. configure initializes it with fixed options, the notifier and a state-only
 * connection listener. initSdk adds the dialog-raising connection listener and the contact
 * listener, then marks the app as inited. Both connection listeners write the shared connected
 * flag. Contact events reach the UI as ids posted through postMessage to ChatMessageHandler. The
 * constructor must run before configure, because it stores the static appContext that configure
 * and ContactEventListener read.
 */
package cn.syrobex.android.danai.im.core;

import android.content.Context;
import android.os.Message;

import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.gesture.ChatNotifier;
import cn.syrobex.android.danai.widget.ConfirmDialog;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 注册 环信 SDK的管理类
 * 
 */
public class ChatHelper {

	/**
	 * Set by the constructor; read by configure and by ContactEventListener.
	 */
	static Context appContext;

	/**
	 * False until a listener's onConnected runs; each disconnect sets it back to false.
	 */
	static boolean connected = false;

	private static EMConnectionListener connectionListener;

	/**
	 * Created with the no-argument Handler constructor at class load, so it binds to the looper of
	 * the thread that first loads this class.
	 */
	private static ChatMessageHandler messageHandler = new ChatMessageHandler();

	public ChatHelper(Context ctx) {
		appContext = ctx;
	}

	public static void removeConnectionListener() {
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	/**
	 * Ids are dropped when MainActivity is not running. Ids 0, 1 and 2 map to the cases in
	 * ChatMessageHandler.
	 */
	static void postMessage(int messageId) {
		if (MainActivity.isRunning) {
			Message message = new Message();
			message.what = messageId;
			messageHandler.sendMessage(message);
		}
	}

	/**
	 * Both listeners are registered before the SDK is told the app is inited.
	 */
	public static void initSdk(Context ctx) {
		registerConnectionListener(ctx);
		registerContactListener(ctx);
		EMChat.getInstance().setAppInited();
	}

	/**
	 * 删除好友
	 */
	public static void deleteContact(final String userName) {
		// Returns at once; the SDK call runs on a new thread and its failures are only printed.
		new Thread(new DeleteContactTask(userName)).start();
	}

	/**
	 * 添加联系人
	 * 
	 * @param userName
	 * @param reason
	 *            添加好友请求信息
	 */
	public static void addContact(String userName, String reason) {
		// Unlike delete, accept and refuse, this runs on the caller's thread.
		try {
			EMContactManager.getInstance().addContact(userName, reason);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 同意加好友请求
	 */
	public static void acceptInvitation(final String userName) {
		new Thread(new AcceptInvitationTask(userName)).start();
	}

	/**
	 * 拒绝添加好友请求
	 */
	public static void refuseInvitation(final String userName) {
		new Thread(new RefuseInvitationTask(userName)).start();
	}

	/**
	 * 检查连接是否正常
	 */
	public static boolean isConnected() {
		// Reflects the last connect or disconnect callback; it stays false if none has arrived
		// yet.
		return connected;
	}

	/**
	 * 检查服务器连接状态（连接断开、被移除等情况）
	 */
	private static void registerConnectionListener(Context ctx) {
		// This overwrites the static field, so a second call leaves the earlier listener
		// registered and out of reach of removeConnectionListener.
		connectionListener = new ErrorConnectionListener(ctx);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	private static void registerSimpleConnectionListener() {
		// This listener is never stored, so it cannot be removed.
		EMChatManager.getInstance().addConnectionListener(new SimpleConnectionListener());
	}

	static void showAccountRemovedDialog(Context ctx) {
		ConfirmDialog dialog = new ConfirmDialog(ctx);
		dialog.setCancelable(false);
		dialog.setTitle("账号异常");
		dialog.setMessage("检测到您的账号已被移除！");
		// Both buttons are offered and the dialog cannot be cancelled. The first button logs out
		// and the second only closes it.
		dialog.setFirstButton("退出", new LogoutAction(ctx));
		dialog.setSecondButton("知道了", new NoopAction());
		dialog.show();
	}

	static void showLoggedElsewhereDialog(Context ctx) {
		ConfirmDialog dialog = new ConfirmDialog(ctx);
		dialog.setCancelable(false);
		dialog.setTitle("账号异常");
		dialog.setMessage("检测到您的账号在其他设备上登录，若非本人操作，请尽快修改登录密码！");
		// The first button retries login with the stored credentials; the second logs out and
		// returns to the login screen.
		dialog.setFirstButton("重新登录", new ReloginAction(ctx));
		dialog.setSecondButton("退出", new ExitAction(ctx));
		dialog.show();
	}

	/**
	 * 设置联系人变化listener
	 */
	private static void registerContactListener(Context ctx) {
		EMContactManager.getInstance().setContactListener(new ContactEventListener(ctx));
	}

	/**
	 * Invitations are not accepted automatically, so each one goes to
	 * ContactEventListener.onContactInvited and then to acceptInvitation or refuseInvitation.
	 * Twenty messages are loaded per conversation, and the SDK's own sound, vibration and
	 * background notifications are turned off.
	 */
	public void configure() {
		// 初始化
		EMChat.getInstance().init(appContext);
		EMChat.getInstance().setDebugMode(false);
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setAcceptInvitationAlways(false);
		options.setUseRoster(true);
		options.setRequireAck(false);
		options.setRequireDeliveryAck(false);
		options.setNumberOfMessagesLoaded(20);
		options.setNotifyBySoundAndVibrate(false);
		options.setShowNotificationInBackgroud(false);

		ChatNotifier.register(appContext);

		registerSimpleConnectionListener();
	}
}
