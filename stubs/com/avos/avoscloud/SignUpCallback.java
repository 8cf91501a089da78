// Stand-in for the AVOS Cloud SDK's SignUpCallback, written for this project; done() runs on the main thread.
package com.avos.avoscloud;

public abstract class SignUpCallback {
	/** e is null on success. */
	public abstract void done(AVException e);
}
