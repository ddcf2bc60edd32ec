/*
 * Wraps another result callback. On any result it calls the wrapped callback with code 0 and no
 * data, ignores any exception from it, then tells the conversations page the relay finished.
 */
package app.chat;

import java.util.Map;

import app.task.ResultCallback;

final class CallbackRelay implements ResultCallback{
	final ConversationsPage screen;
	private final ResultCallback callback;
	CallbackRelay(ConversationsPage conversationsPage, ResultCallback theCallback) {
		screen = conversationsPage;
		this.callback = theCallback;
	}

	@Override
	public final void onResult(int resultType, Map<String, Object> resultData) {
		try{
			callback.onResult(0, null);
		}catch(Exception e){
			
		}
		screen.onRelayFinished();
	}
}
