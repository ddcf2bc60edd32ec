// Stand-in for Smack's connection configuration: the service to reach, SASL on or off, the security mode.
package org.jivesoftware.smack;

public class ConnectionConfiguration {

	/** TLS use. */
	public enum SecurityMode {
		enabled
	}

	final String service;
	boolean saslEnabled = false;

	public ConnectionConfiguration(String service) {
		this.service = service;
	}

	/**
	 * SASL authentication is the only way the stand-in's connection logs in.
	 */
	public void setSASLAuthenticationEnabled(boolean enabled) {
		saslEnabled = enabled;
	}

	/**
	 * In process there is no TLS to negotiate, so the mode has no effect.
	 */
	public void setSecurityMode(SecurityMode mode) {
	}
}
