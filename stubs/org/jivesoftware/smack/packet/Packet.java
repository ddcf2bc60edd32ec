// Stand-in for Smack's packet.
package org.jivesoftware.smack.packet;

public abstract class Packet {
}
