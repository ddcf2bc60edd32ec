// Stand-in for Smack's chat message listener; the code passes one and declares no methods on it.
package org.jivesoftware.smack;

public interface MessageListener {
}
