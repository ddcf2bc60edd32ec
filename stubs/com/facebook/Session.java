// Stand-in for the Facebook SDK 3.x Session: opening it signs in the data file's own user at FacebookServer.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.internal.Utility;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static final String TOKEN_CACHE = "com.facebook.TokenCache";
	private static Session activeSession;
	private static final List<StatusCallback> activeSessionCallbacks = new CopyOnWriteArrayList<StatusCallback>();

	private final Context context;
	private final String applicationId;
	private final List<StatusCallback> callbacks = new CopyOnWriteArrayList<StatusCallback>();
	private SessionState state = SessionState.CREATED;
	private String accessToken;
	private List<String> permissions = Collections.emptyList();

	private Session(Context context, String applicationId) {
		this.context = context;
		this.applicationId = applicationId;
	}

	public static final class Builder {
		private final Context context;
		private String applicationId;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		/**
		 * With no application id set, the manifest's com.facebook.sdk.ApplicationId is used.
		 */
		public Session build() {
			return new Session(context, applicationId != null ? applicationId : Utility.getMetadataApplicationId(context));
		}
	}

	public static final class OpenRequest {
		private List<String> permissions = Collections.emptyList();

		public OpenRequest(Activity activity) {
		}

		/**
		 * The stand-in's sign-in shares nothing, so the audience has no effect.
		 */
		public OpenRequest setDefaultAudience(SessionDefaultAudience defaultAudience) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		/**
		 * The stand-in signs in without a login dialog, so the behaviour has no effect.
		 */
		public OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * Opens and activates a session from the token the last opened session left in the cache;
	 * null when there is none.
	 */
	public static Session openActiveSessionFromCache(Context context) {
		SharedPreferences cache = context.getSharedPreferences(TOKEN_CACHE, Context.MODE_PRIVATE);
		String token = cache.getString("token", null);
		if (token == null) {
			return null;
		}
		Session session = new Builder(context).build();
		setActiveSession(session);
		String granted = cache.getString("permissions", "");
		session.open(token, granted.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(granted.split(",")));
		return session;
	}

	/**
	 * Callbacks for whichever session is active when its state changes (SessionTracker's use).
	 */
	public static void addActiveSessionCallback(StatusCallback callback) {
		activeSessionCallbacks.add(callback);
	}

	public static void removeActiveSessionCallback(StatusCallback callback) {
		activeSessionCallbacks.remove(callback);
	}

	public final void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	public final void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public final void openForRead(OpenRequest request) {
		open(FacebookServer.signIn(applicationId), request.permissions);
	}

	public final void openForPublish(OpenRequest request) {
		open(FacebookServer.signIn(applicationId), request.permissions);
	}

	private void open(String token, List<String> granted) {
		accessToken = token;
		permissions = granted;
		context.getSharedPreferences(TOKEN_CACHE, Context.MODE_PRIVATE).edit().putString("token", token)
				.putString("permissions", TextUtils.join(",", granted)).apply();
		setState(SessionState.OPENED);
	}

	/**
	 * Sign-in ends inside openForRead/openForPublish, so no activity result is ever pending.
	 */
	public final boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public final void close() {
		if (!state.isClosed()) {
			setState(SessionState.CLOSED);
		}
	}

	public final void closeAndClearTokenInformation() {
		context.getSharedPreferences(TOKEN_CACHE, Context.MODE_PRIVATE).edit().clear().apply();
		accessToken = null;
		close();
	}

	private void setState(SessionState newState) {
		state = newState;
		for (StatusCallback callback : callbacks) {
			callback.call(this, newState, null);
		}
		if (this == activeSession) {
			for (StatusCallback callback : activeSessionCallbacks) {
				callback.call(this, newState, null);
			}
		}
	}

	public final SessionState getState() {
		return state;
	}

	public final boolean isOpened() {
		return state.isOpened();
	}

	public final String getAccessToken() {
		return accessToken;
	}

	public final String getApplicationId() {
		return applicationId;
	}

	public final List<String> getPermissions() {
		return permissions;
	}
}
