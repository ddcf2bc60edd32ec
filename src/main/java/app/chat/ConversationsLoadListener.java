/*
 * Ends a pull-to-load-more of conversations whatever the status: it clears loadingConversations so
 * another load can start, and stops the list's loading indicator.
 */
package app.chat;

import java.util.Map;

import app.task.ResultCallback;

final class ConversationsLoadListener implements ResultCallback {

	final ConversationsLoadTask loadTask;
	
	ConversationsLoadListener(final ConversationsLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void onResult(int statusCode, Map<String, Object> resultMap) {
		loadTask.refreshListener.conversationsPage.loadingConversations = false;
		loadTask.refreshListener.conversationsPage.conversationsList.finishLoading();
	}
}
