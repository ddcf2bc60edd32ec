// Stand-in for the obfuscated crypto library's RC5 engine (rounds from the key parameters), over bcprov.
package org.b.a.b;

import org.bouncycastle.crypto.engines.RC532Engine;

public final class b_2 extends org.b.a.a_2 {

	public b_2() {
		super(new RC532Engine());
	}
}
