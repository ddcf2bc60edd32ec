package app.chat;

import app.login.ErrorMessages;

/**
 * Shows the error toast for the stored code, using the activity of the callback's screen.
 */
final class ErrorToastRunnable implements Runnable {
	final LoadResultCallback screen;
	private final int errorCode;
	ErrorToastRunnable(LoadResultCallback loadResultCallback, int errCode){
		screen = loadResultCallback;
		errorCode = errCode;
	}
	@Override
	public final void run() {
		ErrorMessages.showErrorToast(screen.screen.getActivity(), errorCode);
	}
}
