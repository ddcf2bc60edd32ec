/*
 * Single-method factory that builds an object from an argument, which implementations may ignore.
 */
package contract;

public abstract interface ObjectFactory {

	public abstract Object create(Object argument);
}
