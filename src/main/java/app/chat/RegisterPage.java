/*
 * Binds the password registration form. It reuses the login button, relabels it as register, and
 * routes both the button click and the confirmation field's Done action into RegisterTask. The two
 * listeners share busy, so only one task runs at a time.
 */
package app.chat;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import app.activity.ActivityHolder;
import br.com.privaty.R;

public final class RegisterPage extends ActivityHolder {

	private Button submitButton;
	EditText passwordField;
	EditText confirmPasswordField;
	boolean busy = false;
	RegisterService registerService;

	public RegisterPage(Activity activity) {
		super(activity);
		registerService = getApp().getRegisterService();
	}

	public final void bindViews() {
		submitButton = (Button) getActivity().findViewById(R.id.loginButton);
		passwordField = (EditText) getActivity().findViewById(R.id.senhaDeAcesso);
		confirmPasswordField = (EditText) getActivity().findViewById(R.id.senhaDeAcessoConfirmacao);
		submitButton.setText(R.string.cadastrar);
		submitButton.setOnClickListener(new RegisterClickListener(this));
		confirmPasswordField.setOnEditorActionListener(new RegisterEditorListener(this));
	}
}
