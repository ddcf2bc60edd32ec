// Stand-in for the obfuscated crypto library's hex helper, over bcprov.
package org.b.b.a;

import org.bouncycastle.util.encoders.Hex;

public final class e {

	public static byte[] a(String hex) {
		return Hex.decode(hex);
	}

	public static byte[] a(byte[] data) {
		return Hex.encode(data);
	}
}
