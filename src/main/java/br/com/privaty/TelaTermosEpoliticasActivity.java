/*
 * Shows the terms layout and nothing else; it is opened from the main screen's profile action.
 */
package br.com.privaty;

import android.app.Activity;
import android.os.Bundle;

/**
 * Terms and policies.
 */
public final class TelaTermosEpoliticasActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_termos);
	}
}
