/*
 * Runnable that asks the conversations page to reload its conversations, as ReloadTaskOne does.
 */
package app.chat;

/**
 * Runnable de reload de conversas
 * 
 *
 */
final class ReloadTaskTwo implements Runnable {
	final ConversationsPage screen;

	ReloadTaskTwo(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void run() {
		screen.reloadConversations();
	}
}
