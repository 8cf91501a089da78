// Stand-in for the Easemob chat SDK, written for this project: client options.
package com.easemob.chat;

public class EMChatOptions {
	boolean acceptInvitationAlways = true;
	boolean useRoster;
	boolean requireAck = true;
	boolean requireDeliveryAck;
	int numberOfMessagesLoaded = 20;
	boolean notifyBySoundAndVibrate = true;
	boolean showNotificationInBackground = true;

	/** When true, an invitation is accepted at once instead of reaching onContactInvited. */
	public void setAcceptInvitationAlways(boolean value) {
		acceptInvitationAlways = value;
	}

	public void setUseRoster(boolean value) {
		useRoster = value;
	}

	public void setRequireAck(boolean value) {
		requireAck = value;
	}

	public void setRequireDeliveryAck(boolean value) {
		requireDeliveryAck = value;
	}

	/** How many newest messages of a conversation are held in memory when it is loaded. */
	public void setNumberOfMessagesLoaded(int count) {
		numberOfMessagesLoaded = count;
	}

	public void setNotifyBySoundAndVibrate(boolean value) {
		notifyBySoundAndVibrate = value;
	}

	public void setShowNotificationInBackgroud(boolean value) {
		showNotificationInBackground = value;
	}
}
