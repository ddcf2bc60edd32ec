package app.messaging;

/**
 * Static front over one lazily created provider; every method goes through ensureProvider.
 */
public final class GraphQueryBuilder 
{
	private static GraphQueryProvider provider = null;
	
	public static String getSelfQuery () 
	{
		ensureProvider ();
		return provider.getSelfQuery ();
	}

	public static String getFriendsQuery (int batchSize) 
	{
		ensureProvider ();
		return provider.getFriendsQuery (batchSize);
	}
	
	public static String getFriendsSinceQuery (long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getFriendsSinceQuery (timestamp, batchSize);
	}
	
	public static String getUserQuery (String userId) 
	{
		ensureProvider ();
		return provider.getUserQuery (userId);
	}
	
	public static String getUserFriendsQuery (String userId, int batchSize) 
	{
		ensureProvider ();
		return provider.getUserFriendsQuery (userId, batchSize);
	}
	
	public static String getUserFriendsSinceQuery (String userId, long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getUserFriendsSinceQuery (userId, timestamp, batchSize);
	}
	
	/**
	 * The lazy setup is unsynchronized, so concurrent first calls may each create a provider. The
	 * factory instance built here is discarded.
	 */
	private static void ensureProvider ()
	{
		if (provider == null)
		{
			new QueryProviderFactory ();
			provider = new FqlQueries ();
		}
	}
	
	public static String getFriendsBeforeQuery (long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getFriendsBeforeQuery (timestamp, batchSize);
	}
	
	public static String getUserPhotosQuery (String userId, int batchSize) 
	{
		ensureProvider ();
		return provider.getUserPhotosQuery (userId, batchSize);
	}
	
	public static String getUserPhotosBeforeQuery (String userId, long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getUserPhotosBeforeQuery (userId, timestamp, batchSize);
	}
	
	public static String getNewsFeedQuery (long timestamp, int batchSize) 
	{
		ensureProvider ();
		return provider.getNewsFeedQuery (timestamp, batchSize);
	}
}
