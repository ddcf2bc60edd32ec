package app.messaging;

import app.chat2.Friend;
import app.chat2.PendingRequest;
import app.task.ResultCallback;

import com.facebook.Request;
import com.facebook.RequestAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Pages through the user's friends with FQL and caches them by uid.
 *
 */
public final class ThreadCache {

  /**
   * The page size for friend queries. Since it is a public static, changing it affects every
   * cache.
   */
  public static int batchSize = 10;
  private PendingRequest latestTask = null;
  private PendingRequest latestNameTask = null;
  /**
   * Holds up to 1000 friends, and the oldest are dropped past that.
   */
  LruMap<String, Friend> threadLru = new LruMap<String, Friend>(1000);
  private ArrayList<String> threadIds = new ArrayList<String>();
  String lastCursor = null;
  HashMap<String, Friend> threadMap = new HashMap<String, Friend>();

  public final Friend getThread(String uid) {
    // The LRU is checked first. threadMap is a fallback that is only cleared here.
    if (threadLru.containsKey(uid)) {
      return threadLru.get(uid);
    } else if (threadMap.containsKey(uid)) {
      return threadMap.get(uid);
    }

    return null;
  }

  public final ArrayList<Friend> getThreads() {
    ArrayList<Friend> store = new ArrayList<Friend>();
    try {
      if (threadLru.currentSize() > 0) {
        // The array is sized from the current size. If fewer non-null items are copied, trailing
        // nulls reach the comparator.
        Friend[] a = new Friend[threadLru.currentSize()];
        Iterator<String> keys = threadLru.snapshotKeys().iterator();
        int i = 0;
        while (keys.hasNext()) {
          String k = keys.next();
          Friend item = threadLru.get(k);
          if (item != null) {
            a[i] = item;
            i++;
          }
        }

        // Sort by name.
        Arrays.sort(a, new ThreadNameComparator(this));
        store.clear();
        for (Friend f : a) {
          store.add(f);
        }
        return store;
      }
    } catch (Exception err) {
      err.printStackTrace();
    }

    return store;
  }

  public final void clearCache() {
    try {
      threadLru.clear();
      threadMap.clear();
      lastCursor = null;
    } catch (Exception err) {
      // Ignore errors
    }
  }

  public final void fetchNextPage(ResultCallback cb) {

    // Only one page request is in flight at a time. A newer call cancels the older one.
    if (latestTask != null) {
      // Cancel any existing fetch task
      latestTask.getTask().cancel(true);
      latestTask = null;
    }

    // lastCursor is the last name received, so each call gets the next page in name order.
    String q = GraphQueryBuilder.getFriendsPageQuery(lastCursor, batchSize);

    Request r = ServiceLocator.getInstance().buildFqlRequest(q, new ThreadPageCallback(this, cb));

    RequestAsyncTask task = Request.executeBatchAsync(r);
    latestTask = new PendingRequest(null, task);
  }

  public final void fetchThread(String uid, ResultCallback cb) {
    if (latestNameTask != null) {
      latestNameTask.getTask().cancel(true);
      latestNameTask = null;
    }

    String q = GraphQueryBuilder.getFriendsByNameQuery(uid);
    Request r = ServiceLocator.getInstance().buildFqlRequest(q, new ThreadNameCallback(this, cb));

    RequestAsyncTask t = Request.executeBatchAsync(r);
    latestNameTask = new PendingRequest(null, t);
  }

}
