// Stand-in for Smack's presence packet.
package org.jivesoftware.smack.c;

public class l extends j {

	private final n type;

	public l(n type) {
		this.type = type;
	}

	public final n a() {
		return type;
	}
}
