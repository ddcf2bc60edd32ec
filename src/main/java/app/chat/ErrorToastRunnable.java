/*
 * Shows an error toast for the stored code on the messages screen's activity; LoadResultCallback
 * posts it to the UI thread.
 */
package app.chat;

import app.login.ErrorMessages;

final class ErrorToastRunnable implements Runnable {
	final LoadResultCallback callback;
	private final int errorCode;
	ErrorToastRunnable(LoadResultCallback loadResultCallback, int errCode){
		callback = loadResultCallback;
		errorCode = errCode;
	}
	@Override
	public final void run() {
		ErrorMessages.showErrorToast(callback.screen.getActivity(), errorCode);
	}
}
