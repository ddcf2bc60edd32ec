/*
 * Ends the pull-to-refresh indicator on the conversations list when a load finishes, whatever the
 * code or data; exceptions are ignored.
 */
package app.chat;

import java.util.Map;

import app.task.ResultCallback;

final class ListLoadCompleteCallback implements ResultCallback {
	final ConversationsPage screen;

	ListLoadCompleteCallback(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void onResult(int errorCode, Map<String, Object> stringObjectMap) {
		try{
			screen.conversationsList.onRefreshComplete();
		}catch(Exception e){

		}
	}

}
