// Stand-in for the AVOS Cloud SDK's GetDataCallback, written for this project; done() runs on the main thread.
package com.avos.avoscloud;

public abstract class GetDataCallback {
	public abstract void done(byte[] data, AVException e);
}
