// Stand-in for Smack's presence type.
package org.jivesoftware.smack.c;

public enum n {
	available
}
