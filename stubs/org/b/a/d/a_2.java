// Stand-in for the obfuscated crypto library's key parameters (with an RC5 rounds count), over bcprov.
package org.b.a.d;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.RC5Parameters;

public final class a_2 {

	private final byte[] key;
	private final int rounds;

	public a_2(byte[] key) {
		this(key, 0);
	}

	public a_2(byte[] key, int rounds) {
		this.key = key.clone();
		this.rounds = rounds;
	}

	public final CipherParameters parameters() {
		return rounds > 0 ? new RC5Parameters(key, rounds) : new KeyParameter(key);
	}
}
