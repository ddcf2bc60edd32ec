/*
 * Opens the terms and policies activity from the login screen's activity when the terms row is
 * tapped.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import br.com.privaty.TelaTermosEpoliticasActivity;

final class OpenTermsClickListener implements View.OnClickListener {
	final LoginScreen screen;
	OpenTermsClickListener(LoginScreen loginScreen){
		screen = loginScreen;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(screen.getActivity(),
				TelaTermosEpoliticasActivity.class);
		screen.getActivity().startActivity(intent);
	}
}
