/*
 * Wires the access-password field and button to a validation run through static helpers that take
 * the page. bindViews must be called before any click or Done, because validate reads the field it
 * stores.
 */
package app.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.activity.ActivityHolder;
import app.login.ErrorMessages;
import br.com.privaty.R;

/**
 * Access-password page: the button or Done submits through ProgressTask, which then checks the
 * text through the TextValidator; a refused password clears the field and shows its dialog.
 */
public final class LoginValidationController extends ActivityHolder implements View.OnClickListener {

	private EditText passwordField;
	private final TextValidator validator;

	public LoginValidationController(Activity activity, TextValidator validator) {
		super(activity);
		this.validator = validator;
	}

	public final void bindViews() {
		passwordField = (EditText) getActivity().findViewById(R.id.senhaDeAcesso);
		Button submitButton = (Button) getActivity().findViewById(R.id.loginButton);
		submitButton.setOnClickListener(this);
		passwordField.setOnEditorActionListener(new EditorDoneListener(this));
	}

	@Override
	public final void onClick(View view) {
		submit(this);
	}

	static void submit(LoginValidationController page) {
		// Each submit makes a new task and progress dialog, so repeated taps start separate runs.
		new ProgressTask(page, new ProgressDialog(page.getActivity())).execute();
	}

	static void validate(LoginValidationController page) {
		int code = page.validator.validateInput(page.passwordField.getText().toString(), page.getActivity());
		// Zero means accepted and needs nothing here; any other code, such as 1011 for a wrong
		// password, empties the field and shows the code's text in a dialog.
		if (code != 0) {
			page.passwordField.setText("");
			ErrorMessages.showErrorDialogWithCode(page.getActivity(), code);
		}
	}
}
