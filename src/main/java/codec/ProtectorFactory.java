/*
 * Returns a new, uninitialized DefaultProtector on each call.
 */
package codec;

import contract.ObjectFactory;

public final class ProtectorFactory implements ObjectFactory {

	@Override
	public final Object create(Object argument) {
		return new DefaultProtector();
	}
}
