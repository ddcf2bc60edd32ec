// Stand-in for Smack's XMPP connection: a skeleton that reaches no chat server yet.
package org.jivesoftware.smack;

public class an {

	public an(j config) {
	}

	public boolean a_11() {
		return false;
	}

	public void f_3() throws ao {
		throw new ao("no chat server");
	}

	public boolean b_6() {
		return false;
	}

	public void a(String username, String password) throws ao {
		throw new ao("no chat server");
	}

	public void a_12() {
	}

	public void a(org.jivesoftware.smack.c.j packet) {
	}

	public g a_8() {
		return new g(this);
	}

	final void send(String to, String body) throws ao {
		throw new ao("no chat server");
	}
}
