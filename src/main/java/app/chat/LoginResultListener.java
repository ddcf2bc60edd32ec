/*
 * Handles the result of a login attempt: finishLogin runs first for every status, success returns
 * silently, and a failure shows an error dialog and hides the progress bar.
 */
package app.chat;

import android.app.Activity;
import android.view.View;

import app.login.ErrorMessages;
import app.task.ResultCallback;

import com.facebook.FacebookException;

import java.util.Map;

final class LoginResultListener implements ResultCallback {

	final LoginScreen hostPage;

	LoginResultListener(final LoginScreen loginScreen) {
		hostPage = loginScreen;
	}

	@Override
	public final void onResult(int statusCode, Map<String, Object> resultMap) {
		hostPage.finishLogin();
		try {
			if (statusCode == 0) {
				return;
			}
			Activity activity = hostPage.getActivity();
			// For codes 1000 and 1001 the result map holds the exception under the code's string
			// key, and its localized message goes into the dialog; other codes get the stock
			// message for that code.
			if (statusCode == 1000) {
				FacebookException facebookException = (FacebookException) resultMap
						.get(String.valueOf(1000));
				ErrorMessages.showErrorDialog(activity, statusCode,
						facebookException.getLocalizedMessage());
			} else if (statusCode == 1001) {
				Exception exception = (Exception) resultMap.get(String.valueOf(1001));
				ErrorMessages.showErrorDialog(activity, statusCode,
						exception.getLocalizedMessage());
			} else {
				ErrorMessages.showErrorDialogWithCode(activity, statusCode);
			}
			hostPage.progressBar.setVisibility(View.INVISIBLE);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
