// Stand-in for the AVOS Cloud SDK's AVException, written for this project.
package com.avos.avoscloud;

/**
 * The SDK's AVException defines many more codes; only these eight are present here.
 */
public class AVException extends Exception {
	public static final int INTERNAL_SERVER_ERROR = 1;
	public static final int OBJECT_NOT_FOUND = 101;
	public static final int INVALID_EMAIL_ADDRESS = 125;
	public static final int USERNAME_TAKEN = 202;
	public static final int EMAIL_TAKEN = 203;
	public static final int EMAIL_NOT_FOUND = 205;
	public static final int USERNAME_PASSWORD_MISMATCH = 210;
	public static final int USER_DOESNOT_EXIST = 211;

	private final int code;

	public AVException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
