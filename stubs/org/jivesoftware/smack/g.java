// Stand-in for Smack's chat manager: makes the chats of one connection.
package org.jivesoftware.smack;

public class g {

	private final an connection;

	g(an connection) {
		this.connection = connection;
	}

	public c_2 a(String participant, n listener) {
		return new c_2(connection, participant, listener);
	}
}
