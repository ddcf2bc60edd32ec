// Stand-in for Smack's connection configuration: the service to reach, SASL on or off, the security mode.
package org.jivesoftware.smack;

public class j {

	final String service;
	boolean saslEnabled = false;

	public j(String service) {
		this.service = service;
	}

	/**
	 * Turns SASL authentication on, the only way the stand-in's connection logs in.
	 */
	public void b_4() {
		saslEnabled = true;
	}

	/**
	 * In process there is no TLS to negotiate, so the mode has no effect.
	 */
	public void a(k mode) {
	}
}
