// Stand-in for the obfuscated crypto library's AES engine (16-byte blocks), over bcprov.
package org.b.a.b;

import org.bouncycastle.crypto.engines.AESEngine;

public final class a_2 extends org.b.a.a_2 {

	public a_2() {
		super(AESEngine.newInstance());
	}
}
