// Stand-in for the obfuscated crypto library's block cipher, over a bcprov engine.
package org.b.a;

import org.bouncycastle.crypto.BlockCipher;

public abstract class a_2 {

	public final BlockCipher engine;

	protected a_2(BlockCipher engine) {
		this.engine = engine;
	}

	public final int a() {
		return engine.getBlockSize();
	}

	public final void a(boolean encrypt, org.b.a.d.a_2 key) {
		engine.init(encrypt, key.parameters());
	}

	public final int a(byte[] in, int inOffset, byte[] out, int outOffset) {
		return engine.processBlock(in, inOffset, out, outOffset);
	}
}
