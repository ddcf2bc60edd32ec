package app.chat;

import android.view.View;

import app.ui.DialogUtils;
import br.com.privaty.R;

/**
 * Login button: signs in only once the terms box is checked, otherwise a dialog says so.
 */
final class SecurityButtonClickListener implements View.OnClickListener {

	final LoginScreen screen;

	SecurityButtonClickListener(LoginScreen loginScreen) {
		screen = loginScreen;
	}

	@Override
	public final void onClick(View view) {
		// The box is read on each click; no login starts while it is unchecked.
		if (screen.termsCheckBox.isChecked()) {
			screen.startLogin();
		} else {
			DialogUtils.showDialog(screen.getString(R.string.atencao),
					screen.getString(R.string.aceite_os_termos), screen.getActivity());
		}
	}
}
