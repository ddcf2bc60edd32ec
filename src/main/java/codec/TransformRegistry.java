/*
 * Looks up a key builder for params through TransformBuilderFactory; select returns null for an
 * unknown type code.
 */
package codec;

import contract.ObjectFactory;

final class TransformRegistry {

	private ObjectFactory factory = null;

	public TransformRegistry() {
		this.factory = new TransformBuilderFactory(this);
	}

	public final TransformBuilder select(CipherParams params) {
		TransformBuilder builder;
		builder = (TransformBuilder) this.factory
				.create(params);
		return builder;
	}
}
