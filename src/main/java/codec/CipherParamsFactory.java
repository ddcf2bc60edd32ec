/*
 * Creates params with fresh random values for encryption, or rebuilds them for decryption from a
 * parsed payload.
 */
package codec;

interface CipherParamsFactory {

	public abstract CipherParams createForEncrypt(String data);

	public abstract CipherParams createForDecrypt(String data,
			EncodedPayload payload);

	public abstract CipherParams restoreForDecrypt(String data,
			EncodedPayload payload, int type, String prefix);
}
