// Stand-in for the Umeng push SDK's UmengMessageHandler, written for this project.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengMessageHandler {
	/** Called on the main thread for each message handed to PushAgent.dispatchMessage. */
	public abstract void handleMessage(Context context, UMessage message);
}
