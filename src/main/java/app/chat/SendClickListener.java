/*
 * On a click, sends the trimmed message text through ChatPage's MessageSender and clears the field
 * first; whitespace-only text is not sent and stays in the field.
 */
package app.chat;

import android.view.View;
import android.view.View.OnClickListener;

/** Handles click actions sent from sendButton */
final class SendClickListener implements OnClickListener {

    /** parent ChatPage */
	final ChatPage chatPage;

	SendClickListener(final ChatPage chatPage) {
		this.chatPage = chatPage;
	}

	@Override
	public final void onClick(View v) {
		if (!chatPage.sending) {
			chatPage.sending = true;
			String message = chatPage.views.messageField.getText().toString();
			if (message == null || (message = message.trim()).length() != 0) {
				chatPage.views.messageField.setText("");

				try {
					if (chatPage.messageSender != null) {
						chatPage.messageSender.send(message);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
		// sending is reset on every path, including a click that was ignored.
		chatPage.sending = false;
	}
}
