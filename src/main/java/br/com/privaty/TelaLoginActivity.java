/*
 * Hosts the login screen and forwards the activity lifecycle to it: views are bound at creation,
 * the presenter is started and stopped with visibility, and activity results are passed on.
 */
package br.com.privaty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.chat.LoginScreen;

/**
 * The launcher: Facebook sign-in, with the terms box.
 */
public final class TelaLoginActivity extends Activity {

	private LoginScreen loginScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_login);
		loginScreen = new LoginScreen(this);
		loginScreen.bindViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		loginScreen.startPresenter();
	}

	@Override
	protected void onStop() {
		loginScreen.stopPresenter();
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from the sign-in flow reach the login screen through here, after the default
		// handling.
		loginScreen.handleActivityResult(requestCode, resultCode, data);
	}
}
