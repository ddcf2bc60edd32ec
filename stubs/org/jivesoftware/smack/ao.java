// Stand-in for Smack's XMPPException.
package org.jivesoftware.smack;

public class ao extends Exception {

	public ao(String message) {
		super(message);
	}
}
