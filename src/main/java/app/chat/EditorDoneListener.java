/*
 * Submits the login validation form when the keyboard's Done action fires and returns true to
 * consume it; any other action returns false and gets default handling.
 */
package app.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class EditorDoneListener implements OnEditorActionListener {

	private final LoginValidationController accountPage;

	EditorDoneListener(
			final LoginValidationController page) {
		accountPage = page;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			LoginValidationController.submit(accountPage);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
