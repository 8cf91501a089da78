// Stand-in for the AVOS Cloud SDK's LogInCallback, written for this project; done() runs on the main thread.
package com.avos.avoscloud;

public abstract class LogInCallback {
	/** user is null when e reports why the log-in failed. */
	public abstract void done(AVUser user, AVException e);
}
