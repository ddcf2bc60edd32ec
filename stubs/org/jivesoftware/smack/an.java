// Stand-in for Smack's XMPP connection: logs in to, and sends through, FacebookServer's chat side in process.
package org.jivesoftware.smack;

import com.facebook.FacebookServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class an {

	private final j config;
	private boolean connected = false;
	private String user = null;
	private g chatManager = null;

	public an(j config) {
		this.config = config;
	}

	public boolean a_11() {
		return connected;
	}

	public void f_3() throws ao {
		if (!FacebookServer.CHAT_HOST.equals(config.service)) {
			throw new ao("remote-server-not-found: " + config.service);
		}
		connected = true;
	}

	public boolean b_6() {
		return user != null;
	}

	/**
	 * SASL login through the preferred registered mechanism that the server offers.
	 */
	public void a(String username, String password) throws ao {
		if (!connected || !config.saslEnabled) {
			throw new ao("not connected, or SASL is off");
		}
		SASLMechanism mechanism;
		try {
			mechanism = aj.b(Collections.singletonList(FacebookServer.CHAT_MECHANISM));
		} catch (ReflectiveOperationException e) {
			throw new ao(e.toString());
		}
		if (mechanism == null) {
			throw new ao("no mechanism in common with the server");
		}
		user = FacebookServer.chatLogin(mechanism.authenticate(username, password, FacebookServer.chatChallenge()));
		if (user == null) {
			throw new ao("not-authorized");
		}
	}

	/**
	 * The roster: the chat addresses of the user's friends.
	 */
	public List<String> a_12() {
		List<String> roster = new ArrayList<String>();
		for (String uid : FacebookServer.chatRoster(loggedIn())) {
			roster.add("-" + uid + "@" + FacebookServer.CHAT_HOST);
		}
		return roster;
	}

	/**
	 * Sends a packet; the server hears presence packets.
	 */
	public void a(org.jivesoftware.smack.c.j packet) {
		if (packet instanceof org.jivesoftware.smack.c.l) {
			FacebookServer.chatPresence(loggedIn(), "active");
		}
	}

	public g a_8() {
		if (chatManager == null) {
			chatManager = new g(this);
		}
		return chatManager;
	}

	final void send(String to, String body) {
		FacebookServer.chatMessage(loggedIn(), to, body);
	}

	private String loggedIn() {
		if (user == null) {
			throw new IllegalStateException("not logged in");
		}
		return user;
	}
}
