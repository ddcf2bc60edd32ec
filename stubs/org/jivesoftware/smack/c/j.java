// Stand-in for Smack's packet.
package org.jivesoftware.smack.c;

public abstract class j {
}
