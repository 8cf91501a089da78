// Stand-in for the AVOS Cloud SDK's RequestPasswordResetCallback, written for this project; done() runs on the main thread.
package com.avos.avoscloud;

public abstract class RequestPasswordResetCallback {
	/** e is null on success. */
	public abstract void done(AVException e);
}
