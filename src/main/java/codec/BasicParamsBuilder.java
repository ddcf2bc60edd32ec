/*
 * Factory owned by BasicParamsFactory that ignores its argument and returns a new, empty
 * BasicCipherParams on each call.
 */
package codec;

import contract.ObjectFactory;

final class BasicParamsBuilder implements ObjectFactory {

	final BasicParamsFactory owner;

	BasicParamsBuilder(BasicParamsFactory owner) {
		this.owner = owner;
	}

	@Override
	public final Object create(Object argument) {
		return new BasicCipherParams();
	}
}
