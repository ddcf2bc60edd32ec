/*
 * Caches friends fetched through FQL in an LRU map keyed by uid, and pages through the friend list
 * in name order. The position is lastCursor, which ThreadPageCallback moves to the last name of
 * each page. Requests are built by the data service from ServiceLocator and run asynchronously.
 * Page fetches and name searches each track one task, and starting a new one cancels the previous
 * one of the same kind.
 */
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
   * Rows requested per page. It is static and public, so a change applies to every later fetch.
   */
  public static int batchSize = 10;
  private PendingRequest latestTask = null;
  private PendingRequest latestNameTask = null;
  LruMap<String, Friend> contacts = new LruMap<String, Friend>(1000);
  private ArrayList<String> contactIds = new ArrayList<String>();
  /**
   * Null means the next fetch starts at the first friend.
   */
  String lastCursor = null;
  HashMap<String, Friend> foundContacts = new HashMap<String, Friend>();

  public final Friend getContact(String uid) {
    // The LRU is checked first. foundContacts is a fallback that is only cleared here.
    if (contacts.containsKey(uid)) {
      return contacts.get(uid);
    } else if (foundContacts.containsKey(uid)) {
      return foundContacts.get(uid);
    }

    return null;
  }

  public final ArrayList<Friend> getContacts() {
    ArrayList<Friend> store = new ArrayList<Friend>();
    try {
      if (contacts.currentSize() > 0) {
        // The array is sized from currentSize and filled in the order of the key snapshot before
        // it is sorted by name.
        Friend[] a = new Friend[contacts.currentSize()];
        Iterator<String> keys = contacts.snapshotKeys().iterator();
        int i = 0;
        while (keys.hasNext()) {
          String k = keys.next();
          Friend item = contacts.get(k);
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
      contacts.clear();
      foundContacts.clear();
      // Resetting the cursor makes the next fetchNextPage start again at the first friend.
      lastCursor = null;
    } catch (Exception err) {
      // Ignore errors
    }
  }

  public final void fetchNextPage(ResultCallback cb) {

    // The earlier page fetch is cancelled with interruption and dropped before a new one starts.
    if (latestTask != null) {
      // Cancel any existing fetch task
      latestTask.getTask().cancel(true);
      latestTask = null;
    }

    // The query continues after lastCursor and uses the current batchSize as its limit.
    String q = GraphQueryBuilder.getFriendsPageQuery(lastCursor, batchSize);

    Request r = ServiceLocator.getInstance().buildFqlRequest(q, new ThreadPageCallback(this, cb));

    RequestAsyncTask task = Request.executeBatchAsync(r);
    latestTask = new PendingRequest(null, task);
  }

  public final void searchContacts(String name, ResultCallback cb) {
    // Only the latest name search stays tracked; an earlier one is cancelled first.
    if (latestNameTask != null) {
      latestNameTask.getTask().cancel(true);
      latestNameTask = null;
    }

    String q = GraphQueryBuilder.getFriendsByNameQuery(name);
    Request r = ServiceLocator.getInstance().buildFqlRequest(q, new ThreadNameCallback(this, cb));

    RequestAsyncTask t = Request.executeBatchAsync(r);
    latestNameTask = new PendingRequest(null, t);
  }

}
