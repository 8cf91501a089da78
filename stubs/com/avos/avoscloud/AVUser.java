// Stand-in for the AVOS Cloud SDK's AVUser, written for this project: sign-up, log-in, password
// change and reset request against the in-process cloud; the current user is kept across restarts.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Pattern;

public class AVUser extends AVObject {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	static AVUser current;
	private String password;

	public AVUser() {
		super("_User");
	}

	public void setUsername(String username) {
		put("username", username);
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setEmail(String email) {
		put("email", email);
	}

	public String getEmail() {
		return getString("email");
	}

	/** The user logged in or signed up last, also after a restart; null when none. */
	public static AVUser getCurrentUser() {
		if (current == null) {
			String id = session().getString("current_user", null);
			AVUser user = new AVUser();
			user.objectId = id;
			JSONObject rec = id == null ? null : user.record();
			if (rec != null) {
				user.load(id, rec);
				current = user;
			}
		}
		return current;
	}

	/**
	 * Unlike the SDK, which refuses a sign-up that lacks a username or password, this stub checks
	 * for neither. A user signed up without setPassword is saved with no "_pw", and
	 * logInInBackground then always fails for it with code 210, because no hash equals the empty
	 * string that optString returns.
	 */
	public void signUpInBackground(final SignUpCallback callback) {
		AVException error = null;
		String email = getEmail();
		if (email != null && !EMAIL.matcher(email).matches())
			error = new AVException(AVException.INVALID_EMAIL_ADDRESS, "Invalid email address");
		else if (find("username", getString("username")) != null)
			error = new AVException(AVException.USERNAME_TAKEN, "Username has already been taken");
		else if (email != null && find("email", email) != null)
			error = new AVException(AVException.EMAIL_TAKEN, "Email has already been taken");
		else {
			try {
				save();
				makeCurrent(this);
			} catch (AVException e) {
				error = e;
			}
		}
		final AVException result = error;
		AVOSCloud.post(() -> callback.done(result));
	}

	public static void logInInBackground(String username, String password, final LogInCallback callback) {
		// The lookup and the password check run on the calling thread before this method returns;
		// the SDK does this work off the calling thread.
		AVUser user = find("username", username);
		AVException error = null;
		if (user == null)
			error = new AVException(AVException.USER_DOESNOT_EXIST, "Could not find user");
		else if (!hash(password).equals(user.record().optString("_pw"))) {
			error = new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The username and password mismatch");
			user = null;
		} else
			makeCurrent(user);
		final AVUser result = user;
		final AVException resultError = error;
		AVOSCloud.post(() -> callback.done(result, resultError));
	}

	public void updatePasswordInBackground(String oldPassword, String newPassword,
			final UpdatePasswordCallback callback) {
		AVException error = null;
		JSONObject rec = objectId == null ? null : record();
		if (rec == null)
			error = new AVException(AVException.USER_DOESNOT_EXIST, "Could not find user");
		else if (!hash(oldPassword).equals(rec.optString("_pw")))
			error = new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The old password is wrong");
		else {
			try {
				store(rec.put("_pw", hash(newPassword)));
			} catch (JSONException e) {
				error = new AVException(AVException.INTERNAL_SERVER_ERROR, e.getMessage());
			}
		}
		final AVException result = error;
		AVOSCloud.post(() -> callback.done(result));
	}

	/** Checks that a user has this email; no mail is sent by the in-process cloud. */
	public static void requestPasswordResetInBackground(String email, final RequestPasswordResetCallback callback) {
		AVException error = null;
		if (email == null || !EMAIL.matcher(email).matches())
			error = new AVException(AVException.INVALID_EMAIL_ADDRESS, "Invalid email address");
		else if (find("email", email) == null)
			error = new AVException(AVException.EMAIL_NOT_FOUND, "Could not find user with this email");
		final AVException result = error;
		AVOSCloud.post(() -> callback.done(result));
	}

	@Override
	public void deleteInBackground() {
		if (objectId != null && objectId.equals(session().getString("current_user", null))) {
			session().edit().remove("current_user").commit();
			current = null;
		}
		super.deleteInBackground();
	}

	@Override
	void fill(JSONObject rec) throws JSONException, AVException {
		super.fill(rec);
		if (password != null)
			rec.put("_pw", hash(password));
	}

	private static AVUser find(String key, String value) {
		List<AVUser> users = new AVQuery<AVUser>("_User").whereEqualTo(key, value).find();
		return users.isEmpty() ? null : users.get(0);
	}

	private static void makeCurrent(AVUser user) {
		current = user;
		session().edit().putString("current_user", user.objectId).commit();
	}

	private static SharedPreferences session() {
		return AVOSCloud.context().getSharedPreferences("avoscloud_session", Context.MODE_PRIVATE);
	}

	private static String hash(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes("UTF-8"));
			return Base64.encodeToString(digest, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
