/*
 * Builds the single KeyedCodec for type 102 from the hex form of a Digest256Codec digest of
 * prefix, offset and data, padded or cut to eight chars.
 */
package codec;

import java.util.ArrayList;
import java.util.List;

import app.codec.cipher.Cipher;
import app.codec.core.CodecException;
import app.codec.cipher.impl.Digest256Codec;
import app.codec.cipher.impl.HexCodec;
import app.codec.cipher.impl.KeyedCodec;

final class PlainAltKeyBuilder implements TransformBuilder {

	/**
	 * Unlike the stripped builders, "=" is kept here and counts toward the eight chars.
	 */
	private static byte[] deriveKey(CipherParams params) throws CodecException {

		String input = "" + params.getPrefix() + params.getOffset()
				+ params.getData();
		Cipher digest = new Digest256Codec();

		Cipher hexCodec = new HexCodec();
		byte[] digestBytes = digest.encrypt(input.getBytes());
		String key = new String(hexCodec.encrypt(digestBytes));

		// With eight as the target, a longer hex string keeps only its first eight chars.
		int unpadded = 8;

		// append if less than
		while (key.length() < unpadded) {
			key += " ";
		}

		// trim if greater
		if (key.length() > unpadded) {
			key = key.substring(0, unpadded);
		}
		return key.getBytes();
	}

	@Override
	public final List<Cipher> build(CipherParams params) throws CodecException {

		List<Cipher> transforms = new ArrayList<Cipher>();
		byte[] key = deriveKey(params);
		transforms.add(new KeyedCodec(key));
		return transforms;
	}
}
