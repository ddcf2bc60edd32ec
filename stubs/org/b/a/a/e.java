// Stand-in for the obfuscated crypto library's 64-byte (SHA-512) digest, over bcprov.
package org.b.a.a;

import org.bouncycastle.crypto.digests.SHA512Digest;

public final class e extends Digests {

	public e() {
		super(new SHA512Digest());
	}
}
