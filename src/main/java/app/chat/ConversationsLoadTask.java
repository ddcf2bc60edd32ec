/*
 * Runs a pull-to-load-more of the conversation list. The background step does nothing, so the work
 * happens in onPostExecute on the UI thread. There the task either reports being offline or starts
 * ServiceLocator.loadConversations, and ConversationsLoadListener clears the flag when that
 * finishes.
 */
package app.chat;

import android.os.AsyncTask;

import app.login.ErrorMessages;
import app.messaging.ServiceLocator;
import app.ui.NetworkChecker;

final class ConversationsLoadTask extends AsyncTask<Void, Void, Void> {

	final ConversationsRefreshListener refreshListener;
	
	ConversationsLoadTask(final ConversationsRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected final void onCancelled() {
		refreshListener.conversationsPage.loadingConversations = false;
		refreshListener.conversationsPage.conversationsList.finishLoading();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Offline shows toast 1003 and stops the loading indicator, so a later pull can load.
		if (!NetworkChecker.isConnected(refreshListener.conversationsPage.getActivity())) {
			ErrorMessages
					.showErrorToast(refreshListener.conversationsPage.getActivity(), 1003);
			refreshListener.conversationsPage.conversationsList.finishLoading();
		} else if (!refreshListener.conversationsPage.loadingConversations) {
			refreshListener.conversationsPage.loadingConversations = true;
			ServiceLocator.getInstance().loadConversations(
					new ConversationsLoadListener(this));
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
