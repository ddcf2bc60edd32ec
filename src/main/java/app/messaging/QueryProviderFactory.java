/*
 * ObjectFactory that ignores its parameter and returns a new FqlQueries on each call.
 */
package app.messaging;

import contract.ObjectFactory;

final class QueryProviderFactory implements ObjectFactory
{
	@Override
	public final Object create (Object param)
	{
		// Create new instance
		return new FqlQueries ();
	}
}
