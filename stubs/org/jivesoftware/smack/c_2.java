// Stand-in for Smack's chat: messages to one participant, and its listeners.
package org.jivesoftware.smack;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class c_2 {

	private final an connection;
	private final String participant;
	private final Set<n> listeners = new CopyOnWriteArraySet<n>();

	c_2(an connection, String participant, n listener) {
		this.connection = connection;
		this.participant = participant;
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void a(String text) {
		connection.send(participant, text);
	}

	/**
	 * The listeners; removing one while going through them is safe.
	 */
	public Collection<n> a() {
		return Collections.unmodifiableCollection(listeners);
	}

	public void b(n listener) {
		listeners.remove(listener);
	}
}
