/*
 * Resubscribes the messages screen to its chat; onCallback posts it to the UI thread.
 */
package app.chat;

/**
 * Recarrega mensagens
 *
 */
final class ReloadMessagesRunnable implements Runnable {

	final MessagesScreen screen;

	ReloadMessagesRunnable(MessagesScreen messagesScreen) {
		screen = messagesScreen;
	}

	@Override
	public final void run() {
		screen.subscribeMessages();
	}
}
