/*
 * Encrypts a string into a two-part message in which each half carries the params needed to decode
 * the other. The body JSON {"c": data} goes through a PublicChainCodec, and the header JSON with
 * the version, public type and public prefix goes through a ChainCodec with private params. The
 * tail holds the private offset and type in hex before the encoded body, and the head holds the
 * public offset before the encoded header. decrypt must therefore decode the head first to learn
 * the public type and prefix.
 */
package codec;

import org.json.JSONObject;

final class PrivacyCipherImpl implements PrivacyCipher {

	@Override
	public final String encrypt(String data, String key)
			{
		try {
			PlainText plainText = new PlainText();

			plainText.setText(data);
			JSONObject bodyJson = new JSONObject();
			bodyJson.put("c", plainText.getText());

			CipherParamsFactory publicParamsFactory = new ExtendedParamsFactory();
			// The caller's key becomes the params data, so the keys of both chains depend on it.
			CipherParams publicParams = publicParamsFactory.createForEncrypt(key);
			StringCodec publicCipherChain = new PublicChainCodec(publicParams);

			Header header = new Header();
			header.setVersion(1);
			header.setParams(publicParams);

			JSONObject headerJson = new JSONObject();

			headerJson.put("b", header.getVersion());
			headerJson.put("e", publicParams.getType());
			headerJson.put("f", publicParams.getPrefix());

			CipherParamsFactory privateParamsFactory = new BasicParamsFactory();
			CipherParams privateParams = privateParamsFactory
					.createForEncrypt(key);

			StringCodec privateCipherChain = new ChainCodec(
					privateParams);

			EncodedPayload encodedPayload = new EncodedPayload();

			StringBuilder builder = new StringBuilder();
			// Two hex chars each, four in all, which decrypt skips with substring(4).
			builder.append(CipherUtils.byteToText(privateParams.getOffset()));
			builder.append(CipherUtils.byteToText(privateParams.getType()));
			builder.append(publicCipherChain.encode(bodyJson.toString()));

			encodedPayload.setTail(builder.toString());

			builder = new StringBuilder();
			// Two hex chars, skipped in decrypt with substring(2).
			builder.append(CipherUtils.byteToText(publicParams.getOffset()));
			builder.append(privateCipherChain.encode(headerJson.toString()));
			encodedPayload.setHead(builder.toString());
			return encodedPayload.getHead() + " PRIVATY "
					+ encodedPayload.getTail();
		} catch (Throwable t) {
			t.printStackTrace();
			// A checked CipherException escapes even though encrypt declares no exceptions.
			throw sneakyThrow(new CipherException(t));
		}
	}

	@Override
	public final String decrypt(String data, String key)
			throws Exception {
		try {
			// Without the separator, parts has one element and parts[1] throws; the outer catch
			// wraps that.
			String[] parts = data.split(" PRIVATY ");
			EncodedPayload payload = new EncodedPayload();
			payload.setHead(parts[0].trim());
			payload.setTail(parts[1].trim());

			CipherParamsFactory privateParamsFactory = new BasicParamsFactory();
			CipherParams privateParams = privateParamsFactory.createForDecrypt(
					key, payload);

			StringCodec privateCipherChain = new ChainCodec(
					privateParams);

			String tempHeaderStr;
			try {
				// Any failure while decoding the header is replaced by "Invalid data.".
				tempHeaderStr = privateCipherChain.decode(payload
						.getHead().substring(2));
			} catch (Throwable t) {
				throw new Throwable("Invalid data.");
			}

			JSONObject jsonB = new JSONObject(tempHeaderStr);

			Header header = new Header();

			header.setVersion(jsonB.getInt("b"));

			int type = jsonB.getInt("e");

			String prefix = jsonB.getString("f");

			CipherParamsFactory publicParamsFactory = new ExtendedParamsFactory();

			CipherParams publicParams = publicParamsFactory.restoreForDecrypt(
					key, payload, type, prefix);

			StringCodec publicCipherChain = new PublicChainCodec(publicParams);

			String tempBodyStr = publicCipherChain.decode(payload.getTail()
					.substring(4));

			try {
				JSONObject jsonC = new JSONObject(tempBodyStr);
				PlainText plainText = new PlainText();
				plainText.setText(jsonC.getString("c"));
				return plainText.getText();
			} catch (Throwable t) {
				throw new Throwable("Invalid data.");
			}
		} catch (Throwable t) {
			// Every failure reaches the caller as an Exception whose cause is the original
			// throwable.
			throw new Exception(t);
		}
	}

	// rethrows a checked exception from a method that does not declare it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
