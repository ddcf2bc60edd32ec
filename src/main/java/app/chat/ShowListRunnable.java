package app.chat;

import android.widget.ListView;

/**
 * Runnable que comanda o display do View de lista
 * 
 */
final class ShowListRunnable implements Runnable {
	/**
	 * Makes the conversations list visible; errors are swallowed in case the view is gone.
	 */
	final ConversationsPage screen;

	ShowListRunnable(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void run() {
		try{
			screen.conversationsList.setVisibility(ListView.VISIBLE);
		}catch(Exception e){

		}
	}
}
