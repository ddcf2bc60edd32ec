// Stand-in for Smack's security mode (TLS use).
package org.jivesoftware.smack;

public enum k {
	enabled
}
