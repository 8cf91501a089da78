// Stand-in for the AVOS Cloud SDK's FindCallback, written for this project; done() runs on the main thread.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
	/** e is null when at least one object matched (code 101 when none did). */
	public abstract void done(List<T> objects, AVException e);
}
