package app.messaging;

/**
 * Builds query strings. Timestamps bound the page, and batchSize caps how many rows come back.
 */
public interface GraphQueryProvider
{
	String getSelfQuery ();

	String getFriendsQuery (int batchSize);

	String getFriendsSinceQuery (long timestamp, int batchSize);

	String getUserQuery (String userId);

	String getUserFriendsQuery (String userId, int batchSize);

	String getUserFriendsSinceQuery (String userId, long timestamp,
			int batchSize);

	String getFriendsBeforeQuery (long timestamp, int batchSize);

	String getUserPhotosQuery (String userId, int batchSize);

	String getUserPhotosBeforeQuery (String userId, long timestamp,
			int batchSize);

	String getNewsFeedQuery (long timestamp, int batchSize);
}
