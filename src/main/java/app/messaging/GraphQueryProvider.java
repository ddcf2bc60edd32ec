/*
 * Contract for building query strings for pages of threads, messages and friends, using timestamp
 * or last-name cursors and a batch size. FqlQueries implements it, as GraphQueryBuilder assigns
 * one to this type.
 */
package app.messaging;

public interface GraphQueryProvider
{
	String getSelfQuery ();

	String getThreadsQuery (int batchSize);

	String getThreadsAfterQuery (long timestamp, int batchSize);

	String getFriendsByNameQuery (String name);

	String getFriendsPageQuery (String lastName, int batchSize);

	String getMessagesAfterQuery (String threadId, long timestamp,
			int batchSize);

	String getUnreadThreadsAfterQuery (long timestamp, int batchSize);

	String getMessagesQuery (String threadId, int batchSize);

	String getMessagesBeforeQuery (String threadId, long timestamp,
			int batchSize);

	String getThreadsBeforeQuery (long timestamp, int batchSize);
}
