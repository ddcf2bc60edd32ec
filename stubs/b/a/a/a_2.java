// Stand-in for the obfuscated text codec: commons-codec's Base32, which reads either case back.
package b.a.a;

import org.apache.commons.codec.binary.Base32;

public final class a_2 {

	public static String a(byte[] data) {
		return new Base32().encodeAsString(data);
	}

	public static byte[] a(String text) {
		return new Base32().decode(text);
	}
}
