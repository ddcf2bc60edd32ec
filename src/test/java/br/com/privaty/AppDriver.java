package br.com.privaty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.messaging.Client;
import app.messaging.DataManager;
import app.messaging.ServiceLocator;

import com.facebook.FacebookServer;
import com.facebook.Session;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Drives the app from its launcher as a user would, against a fresh server stand-in.
 */
final class AppDriver {

	/**
	 * The data and chat singletons outlive a test in Robolectric, so each test starts them anew;
	 * AsyncTasks run in place and post their results to the main looper, which idle() runs.
	 */
	static void fresh() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FacebookServer.reset();
		Session.setActiveSession(null);
		// Nulling each static instance field makes the next getInstance build a new object.
		for (Class<?> type : new Class<?>[] { ServiceLocator.class, DataManager.class, Client.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** Runs the main looper, with what it was asked to run within the next second. */
	static void idle() {
		// idleFor also runs messages posted with a delay of up to one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A finger drags over the list from one height to another and lifts. */
	static void drag(View list, float fromY, float toY) {
		// Ten moves 10 ms apart, then the lift at 120 ms; from 400 to 10 the moves go 361, 322,
		// and so on to 10.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50,
					fromY + (toY - fromY) * i / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
		idle();
	}

	static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog was shown; otherwise the latest dialog's title and message joined by
		// ": ".
		return dialog == null ? null : shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the started intent off the queue, so a second call sees the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails unless that intent names the given activity; the new activity is built from it.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static TelaLoginActivity launch() {
		return Robolectric.buildActivity(TelaLoginActivity.class).setup().get();
	}

	/** Checks the terms box and taps the login button; returns the access-password screen. */
	static TelaSenhaActivity signIn() {
		TelaLoginActivity login = launch();
		((CheckBox) login.findViewById(R.id.checkboxAceitoTermos)).setChecked(true);
		login.findViewById(R.id.loginButton).performClick();
		idle();
		return next(login, TelaSenhaActivity.class);
	}

	/** Types the password (and its confirmation when shown) and submits. */
	static void password(Activity screen, String password, String confirmation) {
		((TextView) screen.findViewById(R.id.senhaDeAcesso)).setText(password);
		((TextView) screen.findViewById(R.id.senhaDeAcessoConfirmacao)).setText(confirmation);
		screen.findViewById(R.id.loginButton).performClick();
		idle();
	}

	/** Signs in, sets the access password and lands on the main screen. */
	static TelaPrincipalActivity main() {
		TelaSenhaActivity senha = signIn();
		// The first sign-in registers the password, so both fields carry it.
		password(senha, "1234", "1234");
		TelaPrincipalActivity main = next(senha, TelaPrincipalActivity.class);
		idle();
		return main;
	}
}
