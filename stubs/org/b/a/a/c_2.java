// Stand-in for the obfuscated crypto library's 16-byte (MD5) digest, over bcprov.
package org.b.a.a;

import org.bouncycastle.crypto.digests.MD5Digest;

public final class c_2 extends Digests {

	public c_2() {
		super(new MD5Digest());
	}
}
