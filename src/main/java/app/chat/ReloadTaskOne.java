/*
 * Runnable that asks the conversations page to reload its conversations.
 */
package app.chat;

/**
 * Recarregador de conversas
 * 
 *
 */
final class ReloadTaskOne implements Runnable {
	final ConversationsPage screen;

	ReloadTaskOne(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void run() {
		screen.reloadConversations();
	}

}
