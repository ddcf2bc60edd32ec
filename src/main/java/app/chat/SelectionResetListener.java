/*
 * On a message tap, sets the messages screen's selecting flag and clears it again before
 * returning, so the flag is false once the handler ends.
 */
package app.chat;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reseta a selecao de elemento
 */
final class SelectionResetListener implements AdapterView.OnItemClickListener {

	final MessagesScreen screen;
	
	SelectionResetListener(MessagesScreen messagesScreen){
		screen = messagesScreen;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long itemId) {

		if (!screen.selecting) {
			screen.selecting = true;

		}
		screen.selecting = false;

	}
}
