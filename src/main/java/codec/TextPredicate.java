/*
 * Predicate subtype with no extra methods, implemented by PrivacyMarkerPredicate.
 */
package codec;

import contract.Predicate;

public abstract interface TextPredicate extends Predicate {
}
