package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.chat.SocialLoginProvider;
import app.messaging.Client;
import app.messaging.ServiceLocator;
import app.messaging.SessionController;
import app.task.ResultCallback;
import app.ui.NetworkChecker;
import br.com.privaty.TelaSenhaActivity;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;

import java.util.HashMap;
import java.util.Map;

/**
 * Facebook login: opens the session through SessionController, loads the current user, then
 * signs in to chat with the session's token. The code of the first step that fails, or 0, goes to
 * the caller's callback; on 0 the access-password screen follows.
 */
public final class FacebookLoginProvider implements SocialLoginProvider, Session.StatusCallback,
		ResultCallback {

	private final SessionController controller;
	private Activity activity = null;
	private ResultCallback callback = null;

	public FacebookLoginProvider(Context context) {
		controller = new SessionController(context);
		controller.setStatusCallback(this);
	}

	@Override
	public final int startLogin(Activity activity, ResultCallback callback) {
		// Offline, the callback hears 1003 at once, and neither the activity nor the callback is
		// kept.
		if (!NetworkChecker.isConnected(activity)) {
			callback.onResult(1003, null);
			return 1003;
		}
		this.activity = activity;
		this.callback = callback;
		controller.setActivity(activity);
		// Tracking starts before logIn so the session's status changes reach call.
		controller.startTracking();
		// No open request is issued when the session is already open, so go on at once.
		if (!controller.logIn()) {
			ServiceLocator.getInstance().fetchCurrentUser(this, true);
		}
		return 0;
	}

	@Override
	public final void call(Session session, SessionState state, Exception exception) {
		// The callback is null once a result was reported, so later session changes are ignored.
		if (callback == null) {
			return;
		}
		if (exception != null) {
			// LoginResultListener finds a FacebookException under 1000, any other under 1001.
			int code = exception instanceof FacebookException ? 1000 : 1001;
			Map<String, Object> data = new HashMap<String, Object>();
			// The exception goes in the map under the code as a string, such as "1000".
			data.put(String.valueOf(code), exception);
			report(code, data);
		} else if (state.isOpened()) {
			ServiceLocator.getInstance().fetchCurrentUser(this, true);
		}
	}

	/**
	 * The current user's result; on success the chat login follows.
	 */
	@Override
	public final void onResult(int code, Map<String, Object> data) {
		// The chat login's code replaces the user fetch's 0; a failed fetch passes its own code
		// through.
		if (callback != null && code == 0) {
			Session session = Session.getActiveSession();
			code = Client.getInstance().login(session.getApplicationId(), session.getAccessToken());
		}
		report(code, data);
	}

	private void report(int code, Map<String, Object> data) {
		// Clearing the callback first means each startLogin reports exactly once.
		ResultCallback pending = callback;
		callback = null;
		if (pending == null) {
			return;
		}
		// The password screen opens and this activity finishes before the caller hears 0.
		if (code == 0) {
			activity.startActivity(new Intent(activity, TelaSenhaActivity.class));
			activity.finish();
		}
		pending.onResult(code, data);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		controller.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void disconnect() {
		controller.stopTracking();
	}

	@Override
	public final void logout() {
		controller.logOut();
	}
}
