// Stand-in for the Easemob chat SDK, written for this project: result callback of the chat client.
package com.easemob;

/** Called on the chat client's worker thread. */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
