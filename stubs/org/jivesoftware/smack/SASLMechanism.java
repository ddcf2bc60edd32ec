// Stand-in for Smack's SASL mechanism base class: a plain challenge/response, answered in process.
package org.jivesoftware.smack;

public abstract class SASLMechanism {

	/** The user and password that the connection's login was given. */
	protected String authenticationId;
	protected String password;

	/**
	 * Answers the server's challenge.
	 */
	protected abstract String evaluateChallenge(String challenge);

	final String authenticate(String user, String password, String challenge) {
		this.authenticationId = user;
		this.password = password;
		return evaluateChallenge(challenge);
	}
}
