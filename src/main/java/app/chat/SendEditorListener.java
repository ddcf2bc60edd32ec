/*
 * Does the same send as SendClickListener when the keyboard's Go action fires and shares
 * ChatPage.sending with it; text that is empty once trimmed is neither sent nor cleared.
 */
package app.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class SendEditorListener implements OnEditorActionListener {

	final ChatPage chatPage;

	SendEditorListener(final ChatPage chatPage) {
		this.chatPage = chatPage;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		boolean handled;
		// Only IME_ACTION_GO is consumed and returns true even if nothing was sent; other actions
		// return false and get default handling.
		if (actionId == EditorInfo.IME_ACTION_GO) {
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
			chatPage.sending = false;
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
