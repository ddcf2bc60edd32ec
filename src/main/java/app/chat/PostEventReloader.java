package app.chat;

import eu.erikw.c_2;

/**
 * Listener para eventos de reload
 * 
 */
final class PostEventReloader implements c_2 {
	/**
	 * Runs a conversation sync when the pull-to-refresh list fires its reload event.
	 */
	final ConversationsPage screen;

	PostEventReloader(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void a() {
		screen.syncConversations();
	}
}
