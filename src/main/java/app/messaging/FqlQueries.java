/*
 * Builds FQL query text for the current user, friend lists, message pages and thread lists. Thread
 * queries are multiqueries in which u reads the users of the recipients from t, and all of them
 * use strict time bounds. Message queries sort newest first, and any query with a page size adds
 * LIMIT only when that size is positive. Name values are escaped before they are quoted, while
 * thread ids and numeric bounds are concatenated as given.
 */
package app.messaging;

public final class FqlQueries implements GraphQueryProvider {

  // Escapes a value for use inside a single-quoted FQL string literal.
  private static String escapeLiteral(String value) {
    if (value == null) {
      return null;
    }
    // Backslashes are doubled first, so the backslash added before a quote is not doubled again.
    // Example: O'Neil becomes O\'Neil.
    return value.replace("\\", "\\\\").replace("'", "\\'");
  }

  @Override
  public final String getSelfQuery() {
    return "SELECT uid, name FROM user WHERE uid = me()";
  }

  @Override
  public final String getThreadsQuery(int limit) {
    // This is a multiquery: query u reads the recipients of t through #t, so both run in one
    // request.
    return "{'t':'SELECT thread_id, recipients, updated_time, message_count, snippet_author, snippet, unread FROM thread WHERE folder_id = 0 AND viewer_id=me() LIMIT "
       + limit + "','u': 'SELECT uid, name FROM user WHERE uid IN (SELECT recipients FROM #t)'}";
  }

  @Override
  public final String getThreadsAfterQuery(long time, int limit) {
    return "{'t':'SELECT thread_id, recipients, updated_time, message_count, snippet_author, snippet, unread FROM thread WHERE folder_id = 0 AND viewer_id=me() AND updated_time > "
         + time + " LIMIT "
         + limit + "','u': 'SELECT uid, name FROM user WHERE uid IN (SELECT recipients FROM #t)'}";
  }

  @Override
  public final String getFriendsByNameQuery(String name) {
    // strpos of 0 keeps friends whose lowercased name starts with the lowercased input, so "ann"
    // matches "Anna" but not "Joann".
    String query = "SELECT uid, name, online_presence FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me()) AND strpos(lower(name),lower('" + escapeLiteral(name) + "'))==0";

    query = query + " ORDER BY name";
    return query;
  }

  @Override
  public final String getFriendsPageQuery(String lastName, int pageSize) {
    String query = "SELECT uid, name, online_presence FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me()) ";
    // Paging by cursor: with rows ordered by name, only names after the last name seen are
    // returned. A null cursor starts at the first friend. Example: a page ending at "Bob" is
    // followed by names greater than 'Bob'.
    if (lastName != null) {
      query = query + " AND name > '" + escapeLiteral(lastName) + "'";
    }

    query = query + " ORDER BY name";
    // A page size of zero or less omits LIMIT, so every remaining friend is returned.
    if ( pageSize > 0) {
      query = query + " LIMIT " + pageSize;
    }
    return query;
  }


  @Override
  public final String getMessagesAfterQuery(String threadId, long lastSeen, int pageSize) {
    // The comparison is strict, so a message created exactly at lastSeen is not returned again.
    String query = "SELECT message_id, author_id, body, created_time FROM message WHERE thread_id = " + threadId + " AND created_time  > " + lastSeen;
    query = query + " ORDER BY created_time DESC";
    if (pageSize > 0) {
      query = query + " LIMIT " + pageSize;
    }

    return query;
  }

  @Override
  public final String getUnreadThreadsAfterQuery(long time, int limit) {
    // Unlike the other thread queries, this one keeps only unread threads.
    return "{'t':'SELECT thread_id, recipients, updated_time, message_count, snippet_author, snippet, unread FROM thread WHERE folder_id = 0 AND viewer_id=me() AND unread != 0 AND updated_time > "
       + time + " LIMIT "
       + limit + "','u': 'SELECT uid, name FROM user WHERE uid IN (SELECT recipients FROM #t)'}";

  }

  @Override
  public final String getMessagesQuery(String threadId, int pageSize) {
    String query = "SELECT message_id, author_id, body, created_time FROM message WHERE thread_id = " + threadId;
    query = query + " ORDER BY created_time DESC";
    if ( pageSize > 0) {
      query = query + " LIMIT " + pageSize;
    }

    return query;
  }

  @Override
  public final String getMessagesBeforeQuery(String threadId, long lastCursor, int pageSize) {
    // Only messages strictly older than the cursor are returned, newest first, which gives the
    // next page back in time.
    String query = "SELECT message_id, author_id, body, created_time FROM message WHERE thread_id = " + threadId + " AND created_time  < " + lastCursor;
    query = query + " ORDER BY created_time DESC";
    if ( pageSize > 0) {
      query = query + " LIMIT " + pageSize;
    }

    return query;
  }

  @Override
  public final String getThreadsBeforeQuery(long time, int limit) {
    // Keeps threads updated before time.
    return "{'t':'SELECT thread_id, recipients, updated_time, message_count, snippet_author, snippet, unread FROM thread WHERE folder_id = 0 AND viewer_id=me() AND updated_time < "
       + time + " LIMIT "
       + limit + "','u': 'SELECT uid, name FROM user WHERE uid IN (SELECT recipients FROM #t)'}";
  }


}
