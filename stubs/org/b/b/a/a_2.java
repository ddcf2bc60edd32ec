// Stand-in for the obfuscated crypto library's hex encoder (to a stream), over bcprov.
package org.b.b.a;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.encoders.HexEncoder;

public final class a_2 {

	private final HexEncoder encoder = new HexEncoder();

	public final int a(byte[] data, int length, OutputStream out) throws IOException {
		return encoder.encode(data, 0, length, out);
	}

	public final int b(byte[] data, int length, OutputStream out) throws IOException {
		return encoder.decode(data, 0, length, out);
	}
}
