// Stand-in for Smack's presence packet.
package org.jivesoftware.smack.packet;

public class Presence extends Packet {

	public enum Type {
		available
	}

	private final Type type;

	public Presence(Type type) {
		this.type = type;
	}

	public final Type getType() {
		return type;
	}
}
