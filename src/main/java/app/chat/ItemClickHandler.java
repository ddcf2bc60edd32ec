package app.chat;

import android.view.View;
import android.widget.AdapterView;

import app.chat2.Conversation;
import app.login.ErrorMessages;
import app.ui.NetworkChecker;

/**
 * Click Listener para a lista
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener {
	final ConversationsPage screen;

	ItemClickHandler(ConversationsPage conversationsPage) {
		screen = conversationsPage;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long itemId) {

		// Offline taps only show error 1003 and open nothing.
		if (!NetworkChecker.isConnected(screen.getActivity())) {
			ErrorMessages.showErrorDialogWithCode(screen.getActivity(),
					1003);
		}
		else {
			// The opening flag drops taps that arrive while an open is running; it is cleared
			// even if the open throws.
			if (!screen.opening) {
				try {
					screen.opening = true;
					Conversation someConversation = screen.conversations
							.get(position);
					screen.getApp().openConversation(screen.getActivity(),
							someConversation.getThreadId());
					try {
						// Keeps the flag set 100 ms longer, so a quick second tap is ignored.
						Thread.sleep(100);
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				catch (Exception e) {
				}
				screen.opening = false;
			}
		}
	}
}
