package app.chat2;

import app.messaging.MarkerInterface;

/**
 * A chat connection: logs in, starts a chat with a user and sends text to it; reset clears state,
 * isReady reports a live login.
 */
public interface Lookup {

	int sendMessage(final String text);

	int startChat(final String uid, final MarkerInterface marker);

	int login(final String user, final String password);

	void reset();

	boolean isReady();
}
