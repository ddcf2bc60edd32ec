package app.chat;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * Editor action listener for the password confirmation field in {@link RegisterPage}.
 * Starts the registration task when the user presses the Done action.
 */
final class RegisterEditorListener implements OnEditorActionListener {

    final RegisterPage registerPage;

    RegisterEditorListener(final RegisterPage registerPage) {
        this.registerPage = registerPage;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // Done always counts as handled, even when busy and nothing is started.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The same busy guard as the click listener, so button and keyboard cannot start two
            // tasks.
            if (!registerPage.busy) {
                registerPage.busy = true;
                ProgressDialog progressDialog = new ProgressDialog(registerPage.getActivity());
                (new RegisterTask(registerPage, progressDialog)).execute(new Void[] { null });
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
