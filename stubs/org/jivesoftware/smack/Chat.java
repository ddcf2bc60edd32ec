// Stand-in for Smack's chat: messages to one participant, and its listeners.
package org.jivesoftware.smack;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Chat {

	private final XMPPConnection connection;
	private final String participant;
	private final Set<MessageListener> listeners = new CopyOnWriteArraySet<MessageListener>();

	Chat(XMPPConnection connection, String participant, MessageListener listener) {
		this.connection = connection;
		this.participant = participant;
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void sendMessage(String text) {
		connection.send(participant, text);
	}

	/**
	 * The listeners; removing one while going through them is safe.
	 */
	public Collection<MessageListener> getListeners() {
		return Collections.unmodifiableCollection(listeners);
	}

	public void removeMessageListener(MessageListener listener) {
		listeners.remove(listener);
	}
}
