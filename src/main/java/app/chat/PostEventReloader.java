/*
 * On a pull-to-refresh of the conversations list, asks the conversations page to sync its
 * conversations.
 */
package app.chat;

import eu.erikw.PullToRefreshListView;

/**
 * Listener para eventos de reload
 * 
 */
final class PostEventReloader implements PullToRefreshListView.OnRefreshListener {
	final ConversationsPage screen;

	PostEventReloader(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void onRefresh() {
		screen.syncConversations();
	}
}
