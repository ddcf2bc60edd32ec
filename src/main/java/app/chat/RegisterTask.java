/*
 * RegisterClickListener and RegisterEditorListener run this task after they set RegisterPage.busy.
 * The background step is empty, so registration itself runs on the UI thread in onPostExecute.
 * busy is cleared there before the service call, which lets the user start another attempt once
 * the dialog closes.
 */
package app.chat;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.login.ErrorMessages;
import br.com.privaty.R;

/**
 * Task that shows a progress dialog and then passes the password and its
 * confirmation to {@code RegisterService.registerPassword}.
 * On failure, an error dialog is shown; on code 1010 the fields are reset.
 */
final class RegisterTask extends AsyncTask<Object, Object, Object> {

    private final ProgressDialog progressDialog;
    final RegisterPage registerPage;

    RegisterTask(
            final RegisterPage registerPage, final ProgressDialog progressDialog) {
        this.registerPage = registerPage;
        this.progressDialog = progressDialog;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            progressDialog.dismiss();
        } catch (Exception localException) {
        }

        try {
            // Cleared before registering, so even an exception from the service leaves the page
            // able to start another attempt.
            registerPage.busy = false;
            String password = registerPage.passwordField.getText().toString();
            String confirmation = registerPage.confirmPasswordField.getText().toString();
            int errorCode =
                    registerPage.registerService.registerPassword(password, confirmation, registerPage.getActivity());
            if (errorCode != 0) {
                // Code 1010 empties both fields before the dialog so the user types them again;
                // any other nonzero code keeps the typed text.
                if (errorCode == 1010) {
                    registerPage.passwordField.setText("");
                    registerPage.confirmPasswordField.setText("");
                }
                ErrorMessages.showErrorDialogWithCode(registerPage.getActivity(), errorCode);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Failures while showing the dialog are ignored so the task still goes on to register.
        try {
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setTitle(registerPage.getString(R.string.msg_aguarde));
            progressDialog.show();
        } catch (Exception localException) {
        }
    }
}
