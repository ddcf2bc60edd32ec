// Stand-in for the obfuscated crypto library's padded buffered cipher (PKCS7), over bcprov.
package org.b.a.c;

import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

public final class b_2 implements org.b.a.b_2 {

	private final PaddedBufferedBlockCipher cipher;

	public b_2(a_2 mode) {
		cipher = new PaddedBufferedBlockCipher(mode.engine);
	}

	@Override
	public final void a(boolean encrypt, org.b.a.d.a_2 key) {
		cipher.init(encrypt, key.parameters());
	}

	@Override
	public final int b(int length) {
		return cipher.getOutputSize(length);
	}

	@Override
	public final int a(byte[] in, int offset, int length, byte[] out) throws Exception {
		return cipher.processBytes(in, offset, length, out, 0);
	}

	@Override
	public final int a(byte[] out, int offset) throws Exception {
		return cipher.doFinal(out, offset);
	}
}
