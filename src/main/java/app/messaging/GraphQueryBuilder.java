/*
 * Static front over one GraphQueryProvider. Each method first makes sure a provider exists, then
 * forwards its arguments unchanged and returns the query text. The provider is created on first
 * use as an FqlQueries and kept for the life of the class, so all callers share it.
 */
package app.messaging;

public final class GraphQueryBuilder 
{
	/**
	 * Null until the first call to any query method.
	 */
	private static GraphQueryProvider provider = null;
	
	public static String getSelfQuery () 
	{
		ensureProvider ();
		return provider.getSelfQuery ();
	}

	public static String getThreadsQuery (int batchSize) 
	{
		ensureProvider ();
		return provider.getThreadsQuery (batchSize);
	}
	
	public static String getThreadsAfterQuery (long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getThreadsAfterQuery (timestamp, batchSize);
	}
	
	public static String getFriendsByNameQuery (String name) 
	{
		ensureProvider ();
		return provider.getFriendsByNameQuery (name);
	}
	
	public static String getFriendsPageQuery (String lastName, int batchSize) 
	{
		ensureProvider ();
		return provider.getFriendsPageQuery (lastName, batchSize);
	}
	
	public static String getMessagesAfterQuery (String threadId, long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getMessagesAfterQuery (threadId, timestamp, batchSize);
	}
	
	/**
	 * Every public method calls this first, so provider is never null when used. The assigned
	 * value comes from constructing FqlQueries directly, not from the QueryProviderFactory created
	 * just before.
	 */
	private static void ensureProvider ()
	{
		if (provider == null)
		{
			new QueryProviderFactory ();
			provider = new FqlQueries ();
		}
	}
	
	public static String getUnreadThreadsAfterQuery (long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getUnreadThreadsAfterQuery (timestamp, batchSize);
	}
	
	public static String getMessagesQuery (String threadId, int batchSize) 
	{
		ensureProvider ();
		return provider.getMessagesQuery (threadId, batchSize);
	}
	
	public static String getMessagesBeforeQuery (String threadId, long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getMessagesBeforeQuery (threadId, timestamp, batchSize);
	}
	
	public static String getThreadsBeforeQuery (long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getThreadsBeforeQuery (timestamp, batchSize);
	}
}
