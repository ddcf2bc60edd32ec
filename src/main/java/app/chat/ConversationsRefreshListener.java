/*
 * Starts a new ConversationsLoadTask on each pull, because an AsyncTask instance can be executed
 * only once.
 */
package app.chat;

import app.chat.ui.PullLoadMoreListener;

final class ConversationsRefreshListener implements PullLoadMoreListener {

	final ConversationsPage conversationsPage;
	
	ConversationsRefreshListener(final ConversationsPage conversationsPage) {
		this.conversationsPage = conversationsPage;
	}
	
	@Override
	public final void onLoadMore() {
		new ConversationsLoadTask(this).execute(new Void[] { null });
	}
}
