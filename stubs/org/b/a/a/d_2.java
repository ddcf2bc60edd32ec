// Stand-in for the obfuscated crypto library's 32-byte (SHA-256) digest, over bcprov.
package org.b.a.a;

import org.bouncycastle.crypto.digests.SHA256Digest;

public final class d_2 extends Digests {

	public d_2() {
		super(new SHA256Digest());
	}
}
