/*
 * On a pull-to-refresh of the message list, asks the data service to load the current chat's
 * messages into LoadCompleteCallback. Nothing happens without a chat id.
 */
package app.chat;

import app.messaging.ServiceLocator;
import eu.erikw.PullToRefreshListView;

final class PullToRefreshListener implements PullToRefreshListView.OnRefreshListener {
	final MessagesScreen screen;
	PullToRefreshListener(MessagesScreen messagesScreen){
		screen = messagesScreen;
				
	}
	@Override
	public void onRefresh() {
		try {
			if (screen.chatId!= null) {
				ServiceLocator.getInstance().loadMessages(
						screen.chatId, new LoadCompleteCallback(screen ));
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
