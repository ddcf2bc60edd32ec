// Stand-in for Smack's chat manager: makes the chats of one connection.
package org.jivesoftware.smack;

public class ChatManager {

	private final XMPPConnection connection;

	ChatManager(XMPPConnection connection) {
		this.connection = connection;
	}

	public Chat createChat(String participant, MessageListener listener) {
		return new Chat(connection, participant, listener);
	}
}
