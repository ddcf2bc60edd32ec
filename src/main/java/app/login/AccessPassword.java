package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.chat.RegisterService;
import app.chat.TextValidator;
import br.com.privaty.TelaPrincipalActivity;
import codec.DefaultProtector;

/**
 * The access password: kept encrypted by the device's DefaultProtector; registering or unlocking
 * goes on to the main screen.
 */
public final class AccessPassword implements RegisterService, TextValidator {

	/**
	 * Whether this key exists is what isRegistered reports.
	 */
	private static final String KEY = "senha";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("acesso", Context.MODE_PRIVATE);
	}

	public static boolean isRegistered(Context context) {
		return preferences(context).contains(KEY);
	}

	/**
	 * Without an ANDROID_ID the reader returns null, init still returns 0 and the codec gets no
	 * transforms, so encode and decode return the text unchanged.
	 */
	private static DefaultProtector protector(Context context) {
		DefaultProtector protector = new DefaultProtector();
		protector.init(context);
		return protector;
	}

	private static void goOn(Activity activity) {
		activity.startActivity(new Intent(activity, TelaPrincipalActivity.class));
		// Finishing means Back does not return to the password screen.
		activity.finish();
	}

	@Override
	public final int registerPassword(String password, String confirmation, Activity activity) {
		// A mismatch returns 1010 before anything is encoded or stored.
		if (!password.equals(confirmation)) {
			return 1010;
		}
		try {
			// If encoding throws, nothing is written and the password stays unregistered (1012).
			String sealed = (String) protector(activity).encode(password);
			// commit writes at once, so isRegistered is already true when the main screen opens.
			preferences(activity).edit().putString(KEY, sealed).commit();
		} catch (Exception e) {
			e.printStackTrace();
			return 1012;
		}
		goOn(activity);
		return 0;
	}

	/**
	 * Returns 1011 for a wrong password and 1012 if decoding throws; only a match opens the main
	 * screen.
	 */
	@Override
	public final int validateInput(String text, Activity activity) {
		try {
			String stored = preferences(activity).getString(KEY, null);
			if (!text.equals(protector(activity).decode(stored))) {
				return 1011;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 1012;
		}
		goOn(activity);
		return 0;
	}
}
