/*
 * Boolean test over any object; each implementation decides which types can match.
 */
package contract;

public abstract interface Predicate {

	public abstract boolean test(Object value);
}
