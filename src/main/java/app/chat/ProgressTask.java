/*
 * Shows a non-cancelable waiting dialog, then on the UI thread dismisses it and runs
 * LoginValidationController.validate; the background step does nothing.
 */
package app.chat;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import br.com.privaty.R;

final class ProgressTask extends AsyncTask<Void, Void, Void> {

	private final ProgressDialog progressDialog;
	final LoginValidationController accountPage;

	ProgressTask(
			final LoginValidationController page, final ProgressDialog dialog) {
		accountPage = page;
		progressDialog = dialog;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		try {
			progressDialog.dismiss();
		} catch (Exception localException) {
		}
		
		// Validation is in its own try block after the dismissal, so a failed dismiss never stops
		// validation.
		try {
			LoginValidationController.validate(accountPage);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Dialog errors are ignored so the task still reaches onPostExecute.
		try {
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setTitle(accountPage.getString(R.string.msg_aguarde));
			progressDialog.show();
		} catch (Exception localException) {
		}
	}
}
