/*
 * Holds the chat screen's input views, which ChatPage.bindViews looks up and assigns after
 * construction.
 */
package app.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

final class ChatViews {

	/** referências para a view */
	View bottomBar;
	Button sendButton;
	EditText messageField;
	
	@SuppressWarnings("unused")
	final ChatPage chatPage;
	
	ChatViews(final ChatPage chatPage) {
		this.chatPage = chatPage;
	}
}
