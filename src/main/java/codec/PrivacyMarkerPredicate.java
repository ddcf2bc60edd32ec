/*
 * True only for a String containing the " PRIVATY " separator that PrivacyCipherImpl puts between
 * head and tail.
 */
package codec;

public final class PrivacyMarkerPredicate implements TextPredicate {

	@Override
	public final boolean test(Object value) {
		boolean matches;
		if ((value instanceof String)) {
			matches = ((String) value).contains(" PRIVATY ");
		} else
			matches = false;
		return matches;
	}
}
