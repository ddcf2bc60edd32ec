/*
 * Ignores its argument and returns a new PrivacyCipherImpl on each call;
 * ComponentProviderImpl.getCipher hands it out.
 */
package codec;

import contract.ObjectFactory;

final class CipherFactory implements ObjectFactory {

	final ComponentProviderImpl provider;

	CipherFactory(ComponentProviderImpl impl) {
		this.provider = impl;
	}

	@Override
	public final Object create(Object argument) {
		new CipherMarker();
		return new PrivacyCipherImpl();
	}
}
