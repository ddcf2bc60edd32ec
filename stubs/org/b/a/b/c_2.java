// Stand-in for the obfuscated crypto library's engine for 8-byte keys (DES), over bcprov.
package org.b.a.b;

import org.bouncycastle.crypto.engines.DESEngine;

public final class c_2 extends org.b.a.a_2 {

	public c_2() {
		super(new DESEngine());
	}
}
