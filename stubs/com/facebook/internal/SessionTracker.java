// Stand-in for the Facebook SDK 3.x SessionTracker: follows one session, or the active one when given none.
package com.facebook.internal;

import android.content.Context;

import com.facebook.Session;

public class SessionTracker {

	private final Session.StatusCallback callback;
	private Session session;
	private boolean tracking = false;

	public SessionTracker(Context context, Session.StatusCallback callback, Session session, boolean startTracking) {
		this.callback = callback;
		this.session = session;
		if (startTracking) {
			startTracking();
		}
	}

	public Session getSession() {
		return (session == null) ? Session.getActiveSession() : session;
	}

	public Session getOpenSession() {
		Session s = getSession();
		return (s != null && s.isOpened()) ? s : null;
	}

	/**
	 * A null session means the active session is tracked from now on.
	 */
	public void setSession(Session newSession) {
		boolean wasTracking = tracking;
		stopTracking();
		session = newSession;
		if (wasTracking) {
			startTracking();
		}
	}

	public void startTracking() {
		if (session == null) {
			Session.addActiveSessionCallback(callback);
		} else {
			session.addCallback(callback);
		}
		tracking = true;
	}

	public void stopTracking() {
		if (session == null) {
			Session.removeActiveSessionCallback(callback);
		} else {
			session.removeCallback(callback);
		}
		tracking = false;
	}

	public boolean isTracking() {
		return tracking;
	}
}
