/*
 * Builds the single SimpleKeyedCodec for type 103, keyed from the hex form of a Digest128Codec
 * digest of prefix, offset and data.
 */
package codec;

import java.util.ArrayList;
import java.util.List;

import app.codec.cipher.Cipher;
import app.codec.core.CodecException;
import app.codec.cipher.impl.Digest128Codec;
import app.codec.cipher.impl.HexCodec;
import app.codec.cipher.impl.SimpleKeyedCodec;

final class DirectKeyBuilder implements TransformBuilder {

	/**
	 * Drops every "=", then pads with spaces or cuts to exactly eight chars, e.g. "ab=c" -> "abc"
	 * plus five spaces.
	 */
	private static String padKey(String key) {
		int unpadded = 8;
		key = key.replace("=", "");
		while (key.length() < unpadded) {
			key += " ";
		}
		if (key.length() > unpadded) {
			key = key.substring(0, unpadded);
		}
		return key;
	}

	@Override
	public final List<Cipher> build(CipherParams params) throws CodecException {

		List<Cipher> transforms = new ArrayList<Cipher>();

		// The leading "" makes this string concatenation: prefix "", offset -5 and data "k" give
		// "-5k".
		String input = "" + params.getPrefix() + params.getOffset()
				+ params.getData();
		Cipher digest = new Digest128Codec();

		Cipher hexCodec = new HexCodec();
		byte[] digestBytes = digest.encrypt(input.getBytes());
		String source = new String(hexCodec.encrypt(digestBytes));

		String key = padKey(source);

		transforms.add(new SimpleKeyedCodec(key.getBytes()));

		return transforms;
	}
}
