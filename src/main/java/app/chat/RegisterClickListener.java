package app.chat;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for the register submit button in {@link RegisterPage}.
 * Starts the registration task if the page is not currently busy.
 */
final class RegisterClickListener implements OnClickListener {

    final RegisterPage registerPage;

    RegisterClickListener(final RegisterPage registerPage) {
        this.registerPage = registerPage;
    }

    @Override
    public final void onClick(View v) {
        // The busy flag blocks a second task while one is pending; RegisterTask clears it.
        if (!registerPage.busy) {
            registerPage.busy = true;
            ProgressDialog progressDialog = new ProgressDialog(registerPage.getActivity());
            (new RegisterTask(registerPage, progressDialog)).execute(new Void[] { null });
        }
    }
}
