// Stand-in for the obfuscated crypto library's CBC mode, over bcprov.
package org.b.a.c;

import org.bouncycastle.crypto.modes.CBCBlockCipher;

public final class a_2 extends org.b.a.a_2 {

	public a_2(org.b.a.a_2 cipher) {
		super(CBCBlockCipher.newInstance(cipher.engine));
	}
}
