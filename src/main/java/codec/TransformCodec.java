/*
 * String codec for DefaultProtector: configure hashes the seed with Digest256Codec into a key and
 * builds BlockCipherCodec followed by Base64Codec. encode runs the list forward and decode
 * backward; transforms is null until configure runs, so calling either first throws
 * NullPointerException.
 */
package codec;

import java.util.ArrayList;
import java.util.List;

import app.codec.cipher.Cipher;
import app.codec.core.CodecException;
import app.codec.cipher.impl.Base64Codec;
import app.codec.cipher.impl.BlockCipherCodec;
import app.codec.cipher.impl.Digest256Codec;
import app.codec.cipher.impl.Digest512Codec;

final class TransformCodec implements StringCodec {

	final DefaultProtector protector;
	private List<Cipher> transforms;

	TransformCodec(DefaultProtector protector) {
		this.protector = protector;
		this.transforms = null;
	}

	@Override
	public final String encode(String text)
			throws CodecException {
		byte[] bytes = text.getBytes();
		for (int i = 0; i < this.transforms.size(); ++i)
			bytes = this.transforms.get(i).encrypt(bytes);
		return new String(bytes);
	}

	public final void configure(Object seed) {
		this.transforms = new ArrayList();
		// A non-String seed or a failing digest leaves the list empty, so encode and decode only
		// round-trip the text through the default charset.
		if (seed instanceof String) {
			String str = (String) seed;
			new Digest512Codec();
			try {
				byte[] key = new Digest256Codec().encrypt(str.getBytes());
				this.transforms.add(new BlockCipherCodec(key));
				this.transforms.add(new Base64Codec());
			} catch (CodecException ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public final String decode(String text)
			throws CodecException {
		byte[] bytes = text.getBytes();
		for (int i = -1 + this.transforms.size(); i >= 0; --i)
			bytes = this.transforms.get(i).decrypt(bytes);
		return new String(bytes);
	}
}
