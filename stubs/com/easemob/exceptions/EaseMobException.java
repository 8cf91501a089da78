// Stand-in for the Easemob chat SDK, written for this project: error of a chat call, with its code.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	private final int errorCode;

	public EaseMobException(String message) {
		this(-1, message);
	}

	public EaseMobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
