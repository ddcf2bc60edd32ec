/*
 * Same pipeline as ChainCodec: the keyed cipher chosen by type, then Base64Codec, then
 * CrcChecksumCodec, run forward to encode and backward to decode. PrivacyCipherImpl builds it from
 * the extended params to encode the message body.
 */
package codec;

import java.util.ArrayList;
import java.util.List;

import app.codec.cipher.Cipher;
import app.codec.core.CodecException;
import app.codec.cipher.impl.Base64Codec;
import app.codec.checksum.crc.CrcChecksumCodec;

public final class PublicChainCodec implements StringCodec {

	private List<Cipher> transforms = null;
	private TransformRegistry transformFactory = null;

	public PublicChainCodec(CipherParams params)
			throws CodecException {
		this.transforms = new ArrayList();
		this.transformFactory = new TransformRegistry();
		// A type outside the six registered codes makes select return null, and this call then
		// throws NullPointerException.
		this.transforms.addAll(this.transformFactory.select(params)
				.build(params));
		this.transforms.add(new Base64Codec());
		this.transforms.add(new CrcChecksumCodec());
	}

	@Override
	public final String encode(String text)
			throws CodecException {
		byte[] bytes = text.getBytes();
		for (int i = 0; i < this.transforms.size(); ++i)
			bytes = this.transforms.get(i).encrypt(bytes);
		return new String(bytes);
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
