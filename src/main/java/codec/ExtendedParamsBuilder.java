/*
 * Factory owned by ExtendedParamsFactory that ignores its argument and returns a new, empty
 * ExtendedCipherParams on each call.
 */
package codec;

import contract.ObjectFactory;

final class ExtendedParamsBuilder implements ObjectFactory {

	final ExtendedParamsFactory owner;

	ExtendedParamsBuilder(ExtendedParamsFactory owner) {
		this.owner = owner;
	}

	@Override
	public final Object create(Object argument) {
		return new ExtendedCipherParams();
	}
}
