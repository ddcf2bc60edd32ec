/*
 * Maps a params type code to a new key builder: codes 1, 2, 3 and 103 lead to SimpleKeyedCodec
 * builders, and codes 101 and 102 lead to KeyedCodec builders.
 */
package codec;

import contract.ObjectFactory;

final class TransformBuilderFactory implements ObjectFactory {

	final TransformRegistry registry;

	TransformBuilderFactory(TransformRegistry registry) {
		this.registry = registry;
	}

	@Override
	public final Object create(Object argument) {
		TransformBuilder builder = null;
		switch (((CipherParams) argument).getType()) {
		case 1:
			builder = new StrippedKeyBuilder();
			break;
		case 2:
			builder = new PlainKeyBuilder();
			break;
		case 3:
			builder = new StrippedKeyBuilderTwo();
			break;
		case 101:
			builder = new StrippedAltKeyBuilder();
			break;
		case 102:
			builder = new PlainAltKeyBuilder();
			break;
		case 103:
			builder = new DirectKeyBuilder();
			break;
		}

		// Null for any other code; the argument must be a CipherParams or the cast throws.
		return builder;
	}
}
