// Stand-in for Smack's XMPP connection: logs in to, and sends through, FacebookServer's chat side in process.
package org.jivesoftware.smack;

import com.facebook.FacebookServer;

import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XMPPConnection {

	private final ConnectionConfiguration config;
	private boolean connected = false;
	private String user = null;
	private ChatManager chatManager = null;

	public XMPPConnection(ConnectionConfiguration config) {
		this.config = config;
	}

	public boolean isConnected() {
		return connected;
	}

	public void connect() throws XMPPException {
		if (!FacebookServer.CHAT_HOST.equals(config.service)) {
			throw new XMPPException("remote-server-not-found: " + config.service);
		}
		connected = true;
	}

	public boolean isAuthenticated() {
		return user != null;
	}

	/**
	 * SASL login through the preferred registered mechanism that the server offers.
	 */
	public void login(String username, String password) throws XMPPException {
		if (!connected || !config.saslEnabled) {
			throw new XMPPException("not connected, or SASL is off");
		}
		SASLMechanism mechanism;
		try {
			mechanism = SASLAuthentication.selectMechanism(Collections.singletonList(FacebookServer.CHAT_MECHANISM));
		} catch (ReflectiveOperationException e) {
			throw new XMPPException(e.toString());
		}
		if (mechanism == null) {
			throw new XMPPException("no mechanism in common with the server");
		}
		user = FacebookServer.chatLogin(mechanism.authenticate(username, password, FacebookServer.chatChallenge()));
		if (user == null) {
			throw new XMPPException("not-authorized");
		}
	}

	/**
	 * The roster: the chat addresses of the user's friends.
	 */
	public List<String> getRoster() {
		List<String> roster = new ArrayList<String>();
		for (String uid : FacebookServer.chatRoster(loggedIn())) {
			roster.add("-" + uid + "@" + FacebookServer.CHAT_HOST);
		}
		return roster;
	}

	/**
	 * Sends a packet; the server hears presence packets.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof Presence) {
			FacebookServer.chatPresence(loggedIn(), "active");
		}
	}

	public ChatManager getChatManager() {
		if (chatManager == null) {
			chatManager = new ChatManager(this);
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
