/*
 * Hands out a new CheckerFactory or CipherFactory on each call, the entry points to marker
 * detection and to PrivacyCipherImpl.
 */
package codec;

import contract.ComponentProvider;
import contract.ObjectFactory;

public final class ComponentProviderImpl implements ComponentProvider {

	@Override
	public final ObjectFactory getChecker() {
		return new CheckerFactory(this);
	}

	@Override
	public final ObjectFactory getCipher() {
		return new CipherFactory(this);
	}

}
