/*
 * Sends chat text to one friend: construction starts the chat with that uid, and each send goes
 * through the data service from the current user, appends the returned messages to the screen,
 * then tells the application's callback listeners.
 */
package app.chat;

import android.app.Activity;

import app.activity.ActivityHolder;
import app.chat2.Message;
import app.login.ErrorMessages;
import app.messaging.Client;
import app.messaging.DataService;
import app.messaging.ServiceLocator;

import java.util.ArrayList;

/**
 * Sends to one friend over chat, encrypted with the friend's uid, and shows what was sent.
 */
public final class ChatSender extends ActivityHolder implements MessageSender {

	private final MessagesScreen screen;
	private final String uid;

	public ChatSender(Activity activity, MessagesScreen screen, String uid) {
		super(activity);
		this.screen = screen;
		this.uid = uid;
		Client.getInstance().startChat(uid, null);
	}

	@Override
	public final void send(String message) {
		DataService services = ServiceLocator.getInstance();
		ArrayList<Message> sent = new ArrayList<Message>();
		int code = services.sendMessage(services.getCurrentUser().getUid(), uid, message, true, sent);
		// Any nonzero code is shown as a toast, and nothing is added to the screen or announced.
		if (code != 0) {
			ErrorMessages.showErrorToast(getActivity(), code);
			return;
		}
		for (Message item : sent) {
			screen.addMessage(item);
		}
		getApp().notifyCallbackListeners();
	}
}
