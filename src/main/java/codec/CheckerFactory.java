/*
 * Ignores its argument and returns a new PrivacyMarkerPredicate on each call;
 * ComponentProviderImpl.getChecker hands it out.
 */
package codec;

import contract.ObjectFactory;

final class CheckerFactory implements ObjectFactory {

	final ComponentProviderImpl provider;

	CheckerFactory(ComponentProviderImpl impl) {
		this.provider = impl;
	}

	@Override
	public final Object create(Object argument) {
		new CheckerMarker();
		return new PrivacyMarkerPredicate();
	}
}
