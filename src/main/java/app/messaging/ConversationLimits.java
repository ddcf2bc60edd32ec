package app.messaging;

import app.chat2.Conversation;
import app.chat2.Friend;
import app.chat2.PendingRequest;
import app.task.ResultCallback;

import com.facebook.Request;
import com.facebook.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the user's conversations, most recent first, and pages them with the thread multiquery:
 * loadNewer asks for threads updated after the newest one held, loadOlder for those before the
 * oldest, batchSize threads per request. Codes sent: -11 request error, -2 no thread, -1 parse
 * failure, 0 success.
 */
public final class ConversationLimits {

  /**
   * Static and public, so one value sets the page size for every instance; 10 means ten threads
   * per request.
   */
  public static int batchSize = 10;
  /**
   * Kept sorted by updated time, newest first: index 0 is the newest thread, the last index is the
   * oldest.
   */
  private ArrayList<Conversation> conversations = new ArrayList<Conversation>();
  private ArrayList<UpdateListener> updateListeners = new ArrayList<UpdateListener>();
  private ArrayList<CompletionListener> completionListeners = new ArrayList<CompletionListener>();
  /**
   * Keyed by callback: a second request with the same callback replaces the first entry, and
   * refresh uses the null key.
   */
  private HashMap<ResultCallback, PendingRequest> pending = new HashMap<ResultCallback, PendingRequest>();

  /**
   * Returns a copy, most recent first.
   */
  public final ArrayList<Conversation> getConversations() {
    return new ArrayList<Conversation>(conversations);
  }

  public final void addUpdateListener(UpdateListener l) {
    updateListeners.add(l);
  }

  public final void addCompletionListener(CompletionListener l) {
    completionListeners.add(l);
  }

  /**
   * Newer threads; the first page when nothing is held yet. Returns 0 once dispatched.
   */
  public final int loadNewer(ResultCallback cb) {
    if (conversations.isEmpty()) {
      return dispatch(GraphQueryBuilder.getThreadsQuery(batchSize), cb);
    }
    // Asks only for threads updated after the newest one held, so new messages come in as a page
    // of their own.
    return dispatch(GraphQueryBuilder.getThreadsAfterQuery(conversations.get(0).getUpdatedTime(), batchSize), cb);
  }

  /**
   * Older threads; the first page when nothing is held yet. Returns 0 once dispatched.
   */
  public final int loadOlder(ResultCallback cb) {
    if (conversations.isEmpty()) {
      return dispatch(GraphQueryBuilder.getThreadsQuery(batchSize), cb);
    }
    // Pages backwards from the oldest held thread; with ten held, the next ten older ones come.
    return dispatch(GraphQueryBuilder.getThreadsBeforeQuery(conversations.get(conversations.size() - 1).getUpdatedTime(), batchSize), cb);
  }

  /**
   * Drops what is held and loads the first page again; only the listeners hear of it.
   */
  public final void refresh() {
    // Pending requests are cancelled first, so an old page cannot be merged into the cleared list.
    clearAll();
    loadNewer(null);
  }

  /**
   * Cancels the request made for this callback, which then hears nothing.
   */
  public final void removeFromQueue(ResultCallback cb) {
    PendingRequest p = pending.remove(cb);
    if (p != null) {
      p.getTask().cancel(true);
    }
  }

  public final void clearAll() {
    for (PendingRequest p : pending.values()) {
      p.getTask().cancel(true);
    }
    pending.clear();
    conversations.clear();
  }

  public final Conversation getConversation(String threadId) {
    for (Conversation c : conversations) {
      if (c.getThreadId().equals(threadId)) {
        return c;
      }
    }
    return null;
  }

  /**
   * The one-to-one conversation with the friend of that uid.
   */
  public final Conversation findConversationWith(String uid) {
    for (Conversation c : conversations) {
      // Only threads with exactly one recipient match; group threads that include the uid do not.
      if (c.getRecipients().length == 1 && c.getRecipients()[0].equals(uid)) {
        return c;
      }
    }
    return null;
  }

  private int dispatch(String q, final ResultCallback cb) {
    Request r = ServiceLocator.getInstance().buildFqlRequest(q, new RequestCallback() {
      @Override
      public void onCompleted(Response response) {
        onPage(response, cb);
      }
    });
    // The request is stored so clearAll and removeFromQueue can cancel it.
    pending.put(cb, new PendingRequest(q, Request.executeBatchAsync(r)));
    return 0;
  }

  /**
   * Reads the multiquery's t (threads) and u (their recipients' names), decrypts the snippets and
   * merges the conversations by thread id.
   */
  final void onPage(Response r, ResultCallback cb) {
    pending.remove(cb);
    // Stays -2 when the page holds no thread that parses, even if the request itself succeeded.
    int code = -2;
    if (r.getError() != null) {
      code = -11;
    } else {
      try {
        JSONArray data = r.getGraphObject().getInnerJSONObject().getJSONArray("data");
        JSONArray threads = null;
        HashMap<String, Friend> names = new HashMap<String, Friend>();
        for (int i = 0; i < data.length(); i++) {
          JSONObject set = data.getJSONObject(i);
          JSONArray rows = set.getJSONArray("fql_result_set");
          // The set named t holds the threads; every other set is read as friend rows for the
          // names map.
          if ("t".equals(set.optString("name", ""))) {
            threads = rows;
          } else {
            for (int j = 0; j < rows.length(); j++) {
              Friend f = Friend.fromJson(rows.getJSONObject(j));
              names.put(f.getUid(), f);
            }
          }
        }
        // With no set named t, threads stays null, this throws, and the page reports -1.
        for (int i = 0; i < threads.length(); i++) {
          Conversation c = Conversation.fromJson(threads.getJSONObject(i), names);
          if (c != null) {
            ServiceLocator.getInstance().decryptSnippet(c);
            // Drops the copy already held with the same thread id, so a thread seen again is
            // replaced rather than duplicated.
            conversations.remove(getConversation(c.getThreadId()));
            conversations.add(c);
            code = 0;
          }
        }
        // Sorting after the merge keeps the newest-first order that loadNewer and loadOlder rely
        // on.
        Collections.sort(conversations, new Comparator<Conversation>() {
          @Override
          public int compare(Conversation a, Conversation b) {
            return b.getUpdatedTime() - a.getUpdatedTime();
          }
        });
      } catch (Exception err) {
        err.printStackTrace();
        code = -1;
      }
    }

    for (UpdateListener l : updateListeners) {
      // Update listeners treat -2 as success, so an empty page still counts as a successful load.
      if (code == -11 || code == -1) {
        l.onError();
      } else {
        l.onSuccess();
      }
    }
    // A null callback, as refresh passes, leaves only the listeners to hear the result.
    if (cb != null) {
      cb.onResult(code, null);
    }
    // Completion listeners run last and on every outcome, errors included.
    for (CompletionListener l : completionListeners) {
      l.onDone();
    }
  }
}
