// Stand-in for the Umeng push SDK's UMessage, written for this project: one push message.
package com.umeng.message.entity;

public class UMessage {
	public String title;
	public String text;
	/** The payload of a custom (non-notification) message. */
	public String custom;
}
