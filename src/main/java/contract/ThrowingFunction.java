/*
 * One-argument function whose apply may throw a checked Exception.
 */
package contract;

public abstract interface ThrowingFunction {

	public abstract Object apply(Object input) throws Exception;
}
