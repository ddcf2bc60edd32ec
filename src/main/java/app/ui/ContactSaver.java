package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ContactSaver {

	/**
	 * Puts a submitted search view away: it gives up the focus and the keyboard closes.
	 */
	public static void save(final Activity activity, final View searchView) {
		// The focus is cleared first so the view gives up the focus along with the keyboard.
		searchView.clearFocus();
		hideKeyboard(activity, searchView);
	}

	public static void hideKeyboard(final Activity activity, final View view) {
		InputMethodManager manager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token is taken from the given view, so that view must be in the window whose
		// keyboard is shown.
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
