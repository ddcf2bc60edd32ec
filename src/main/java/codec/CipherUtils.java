/*
 * Random choices and hex formatting for the cipher params.
 */
package codec;

import java.util.Random;

import org.bouncycastle.util.encoders.Hex;

public final class CipherUtils {

	public static int randomOffset() {
		// nextInt(255) gives 0..254, so the offset lies in -127..127 and fits a signed byte.
		return new Random(System.currentTimeMillis()).nextInt(255) - 127;
	}

	public static int randomBelow(int bound) {
		return new Random(System.currentTimeMillis() + randomOffset())
				.nextInt(bound);
	}

	public static String byteToText(int value) {
		byte[] bytes = new byte[1];
		bytes[0] = ((byte) value);
		// One byte becomes two hex chars, e.g. -127 -> "81".
		return new String(Hex.encode(bytes));
	}

	public static int[] getTypeCodes() {
		int[] codes = { 1, 2, 3, 101, 102, 103 };
		return codes;
	}
}
