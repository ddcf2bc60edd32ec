/*
 * Makes the private params for PrivacyCipherImpl: random type and offset for encryption, or both
 * read back from the first four hex characters of the payload tail for decryption.
 */
package codec;

import org.bouncycastle.util.encoders.Hex;

import contract.ObjectFactory;

final class BasicParamsFactory implements CipherParamsFactory {

	private int[] typeCodes = CipherUtils.getTypeCodes();
	private ObjectFactory paramsFactory = new BasicParamsBuilder(this);

	public BasicParamsFactory() {
		this.typeCodes = CipherUtils.getTypeCodes();
	}

	@Override
	public final CipherParams createForEncrypt(String data) {
		CipherParams params = (CipherParams) this.paramsFactory
				.create(null);
		// Index 0..5 over the six type codes, so any listed type may be chosen.
		int i = CipherUtils.randomBelow(this.typeCodes.length);
		params.setType(this.typeCodes[i]);
		params.setOffset(CipherUtils.randomOffset());
		params.setData(data);
		return params;
	}

	@Override
	public final CipherParams createForDecrypt(String data,
			EncodedPayload payload) {
		// Tail chars 0–2 hold the hex offset written by byteToText; decoding to a signed byte
		// restores it, e.g. "81" -> -127.
		byte offset = Hex.decode(payload.getTail().substring(0, 2))[0];

		// Chars 2–4 hold the type; every type code is below 128, so the signed byte keeps it, e.g.
		// "65" -> 101.
		byte type = Hex.decode(payload.getTail().substring(2, 4))[0];

		CipherParams params = (CipherParams) this.paramsFactory
				.create(null);
		params.setType(type);
		params.setOffset(offset);
		params.setData(data);
		return params;
	}

	@Override
	public final CipherParams restoreForDecrypt(String data,
			EncodedPayload payload, int type, String prefix) {
		return null;
	}
}
