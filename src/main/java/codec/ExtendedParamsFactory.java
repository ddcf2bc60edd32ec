/*
 * Makes the public params for PrivacyCipherImpl: a random type, a timestamp prefix and a random
 * offset for encryption. For decryption the offset comes from the payload head, while the type and
 * prefix come from the decoded header.
 */
package codec;

import org.bouncycastle.util.encoders.Hex;

import contract.ObjectFactory;

final class ExtendedParamsFactory implements CipherParamsFactory {

	private int[] typeCodes = CipherUtils.getTypeCodes();
	private ObjectFactory paramsFactory = new ExtendedParamsBuilder(this);

	public ExtendedParamsFactory() {
		this.typeCodes = CipherUtils.getTypeCodes();
	}

	@Override
	public final CipherParams createForEncrypt(String data) {
		CipherParams params;
		params = (CipherParams) this.paramsFactory
				.create(null);
		int i = CipherUtils.randomBelow(this.typeCodes.length);
		params.setType(this.typeCodes[i]);
		// The millisecond time as decimal text, so messages under the same key still differ in
		// derived key when type and offset repeat.
		params.setPrefix(String.valueOf(System
				.currentTimeMillis()));
		params.setOffset(CipherUtils.randomOffset());
		params.setData(data);
		return params;
	}

	@Override
	public final CipherParams createForDecrypt(String data,
			EncodedPayload payload) {
		return null;
	}

	@Override
	public final CipherParams restoreForDecrypt(String data,
			EncodedPayload payload, int type, String prefix) {
		// Head chars 0–2 hold the public offset written by encrypt, e.g. "fb" -> -5.
		byte offset = Hex.decode(payload.getHead().substring(0, 2))[0];
		CipherParams params = (CipherParams) this.paramsFactory
				.create(null);
		params.setType(type);
		params.setOffset(offset);
		params.setPrefix(prefix);
		params.setData(data);
		return params;
	}
}
