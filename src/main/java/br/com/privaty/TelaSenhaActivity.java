/*
 * Chooses the password page by whether an access password is stored: unlocking hides the
 * confirmation field and validates against AccessPassword, otherwise RegisterPage binds the layout
 * for setting one.
 */
package br.com.privaty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.chat.LoginValidationController;
import app.chat.RegisterPage;
import app.login.AccessPassword;

/**
 * After sign-in: sets the access password the first time, unlocks with it afterwards.
 */
public final class TelaSenhaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_senha);
		if (AccessPassword.isRegistered(this)) {
			findViewById(R.id.senhaDeAcessoConfirmacao).setVisibility(View.GONE);
			new LoginValidationController(this, new AccessPassword()).bindViews();
		} else {
			new RegisterPage(this).bindViews();
		}
	}
}
