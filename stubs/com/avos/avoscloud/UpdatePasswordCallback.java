// Stand-in for the AVOS Cloud SDK's UpdatePasswordCallback, written for this project; done() runs on the main thread.
package com.avos.avoscloud;

public abstract class UpdatePasswordCallback {
	/** e is null on success. */
	public abstract void done(AVException e);
}
