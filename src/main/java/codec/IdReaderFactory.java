/*
 * Returns a new AndroidIdReader on each call, ignoring the argument.
 */
package codec;

import contract.ObjectFactory;

public final class IdReaderFactory implements ObjectFactory {

	@Override
	public final Object create(Object argument) {
		return new AndroidIdReader();
	}
}
