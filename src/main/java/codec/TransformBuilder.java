/*
 * Turns params into the ordered list of keyed ciphers that opens a codec chain.
 */
package codec;

import java.util.List;

import app.codec.cipher.Cipher;
import app.codec.core.CodecException;

interface TransformBuilder {

	public abstract List<Cipher> build(CipherParams params)
			throws CodecException;
}
