/*
 * Hands out two factories: one for a text checker, one for a string cipher.
 */
package contract;

public abstract interface ComponentProvider {

	public abstract ObjectFactory getChecker();

	public abstract ObjectFactory getCipher();
}
