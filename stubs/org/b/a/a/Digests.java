// Stand-in for the obfuscated crypto library's digests: each hands on to a bcprov digest.
package org.b.a.a;

import org.bouncycastle.crypto.Digest;

abstract class Digests implements org.b.a.f {

	private final Digest digest;

	Digests(Digest digest) {
		this.digest = digest;
	}

	@Override
	public final int a() {
		return digest.getDigestSize();
	}

	@Override
	public final void a(byte[] in, int offset, int length) {
		digest.update(in, offset, length);
	}

	@Override
	public final int a(byte[] out) {
		return digest.doFinal(out, 0);
	}
}
