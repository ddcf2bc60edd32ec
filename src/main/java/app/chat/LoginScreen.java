/*
 * Drives the login screen. bindViews finds the views and attaches listeners for the terms row and
 * the login button. startLogin shows the progress bar and hands off to the social login provider
 * taken from the app. The loggingIn flag blocks a second login until finishLogin clears it.
 * Activity results and start and stop go to the provider.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import br.com.privaty.R;

import app.activity.ActivityHolder;

public final class LoginScreen extends ActivityHolder {


	private Button loginButton = null;
	ProgressBar progressBar = null;
	SocialLoginProvider presenter = null;
	CheckBox termsCheckBox;
	private View termsLayout = null;
	boolean loggingIn = false;

	public LoginScreen(Activity activity){
		super(activity);
		presenter = getApp().getLoginProvider();
	}

	/**
	 * Inicia o login, se ainda nao estiver em andamento.
	 */
	void startLogin(){
		// bindViews must run first, because progressBar is null until then.
		if (!loggingIn) {
			loggingIn = true;
			progressBar.setVisibility(View.VISIBLE);
			presenter.startLogin(getActivity(), new LoginResultListener(this));
		}
	}

	void finishLogin(){
		loggingIn = false;
	}

	public void bindViews(){
		termsLayout = getActivity().findViewById(R.id.choiceLiEconcordoComTermosEpoliticas);
		termsLayout.setOnClickListener(new OpenTermsClickListener(this));
		loginButton = (Button) getActivity().findViewById(R.id.loginButton);
		progressBar = (ProgressBar) getActivity().findViewById(R.id.progress_bar);
		progressBar.setIndeterminate(true);
		loginButton.setOnClickListener(new SecurityButtonClickListener(this));
		termsCheckBox = (CheckBox) getActivity().findViewById(R.id.checkboxAceitoTermos);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data){
		presenter.onActivityResult(requestCode, resultCode, data);
	}
	
	public void startPresenter(){
		presenter.logout();
	}
	
	public void stopPresenter(){
		presenter.disconnect();
	}
}
