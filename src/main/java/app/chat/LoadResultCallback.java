/*
 * Receives the result of a message subscription. On code 0 it reloads messages and scrolls to the
 * end. On an error it posts an error toast to the UI thread.
 */
package app.chat;

import java.util.Map;

import app.task.ResultCallback;

final class LoadResultCallback implements ResultCallback {
	final MessagesScreen screen;
	LoadResultCallback(MessagesScreen messagesScreen){
		screen = messagesScreen;
	}

	@Override
	public final void onResult(int errorCode, Map<String, Object> data) {
		if (errorCode == 0) {
			screen.reloadMessages();
			try {
				screen.scrollToEnd(true);
			}
			catch (Exception e) {
			}
		}
		else {
			screen.getActivity().runOnUiThread(new ErrorToastRunnable(this, errorCode));
		}
	}

}
