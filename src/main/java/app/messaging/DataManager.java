package app.messaging;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.chat2.Conversation;
import app.chat2.Friend;
import app.chat2.Message;
import app.chat2.PendingRequest;
import app.chat2.UserInfo;
import app.login.BitmapCache;
import app.task.ResultCallback;

import codec.ComponentProviderImpl;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.facebook.widget.SetBitmapListener;

import contract.ComponentProvider;
import contract.ContractHelper;
import contract.ObjectFactory;
import contract.Predicate;
import contract.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton data service backed by Facebook FQL requests. Keeps the
 * conversations, per-thread messages, friend threads and cached bitmaps,
 * and decrypts encoded message bodies and snippets.
 */
public final class DataManager implements ExtendedDataService {

  private static DataManager instance;
  PendingRequest currentTask = null;
  private ConversationLimits store = null;
  private PendingRequest pendingTask = null;
  private HashMap<String, FqlFriendsLoader> bucketMap = null;
  UserInfo summary = null;
  FinishListener finishListener;
  private ComponentProvider sourceFactory = null;
  private ObjectFactory queryFactory = null;
  private ObjectFactory resultFactory = null;
  /**
   * The listener routes image loading through this manager's cache, so images load once per URL.
   */
  private SetBitmapListener bitmapListener = new BitmapCacheListener(this);
  private FqlExecutor fqlExecutor;
  private boolean initialized = false;
  private BitmapCache bitmapCache;
  private ThreadCache threadCache;


  private DataManager() {
    bucketMap = new HashMap<String, FqlFriendsLoader>();
    store = new ConversationLimits();
    threadCache = new ThreadCache();

    ContractHelper cnf = new ContractHelper();
    sourceFactory = new ComponentProviderImpl();
    // The checker decides whether a body is encoded. The cipher decodes or encodes it. Both are
    // made per string by create.
    queryFactory = sourceFactory.getChecker();
    resultFactory = sourceFactory.getCipher();

    Placeholder p = new Placeholder();

    fqlExecutor = new FqlExecutorImpl();
    bitmapCache = new BitmapCache();
  }


  /**
   * Returns the singleton instance.
   */
  public static DataManager getInstance() {
    if (instance == null) {
      instance = new DataManager();
    }
    return instance;
  }


  @Override
  public final ArrayList<Conversation> getItems() {
    return store.getItems();
  }

  @Override
  public final ArrayList<Message> getMessages(String threadId) {
    ArrayList<Message> a = new ArrayList<Message>();
    if (bucketMap.containsKey(threadId)) {
      // The live list of the loader is returned, not a copy. Unknown threads get a new empty list.
      return bucketMap.get(threadId).getItems();
    }
    return a;
  }

  @Override
  public final void refresh() {

    // Both in-flight requests are cancelled before the store reloads, so late responses from the
    // old state are not applied.
    cancelTask(currentTask);
    cancelTask(pendingTask);
    try {
      store.refresh();
    } catch (Exception err) {
      err.printStackTrace();
    }

  }


  @Override
  public final void registerHandler(FqlLoaderListener l) {
    FqlFriendsLoader.setListener(l);
  }


  @Override
  public final void addUpdateListener(UpdateListener h) {
    store.addUpdateListener(h);
  }

  @Override
  public final void addCompletionListener(CompletionListener h) {
    store.addCompletionListener(h);
  }

  @Override
  public final void setFinishListener(FinishListener f) {
    finishListener = f;
  }

  @Override
  public final void cancelTask(PendingRequest t) {
    if (t != null) {
      try {
        t.getTask().cancel(true);
      } catch (Exception err) {
        err.printStackTrace();
      }
    }
  }

  @Override
  public final void fetchThreads(ResultCallback cb) {
    if (threadCache != null) {
      threadCache.fetchNextPage(cb);
    }
  }

  // Make sure an active session exists before dispatching tasks
  private static boolean isSessionOpen() {
    Session s = Session.getActiveSession();
    if (s != null && s.isOpened()) {
      return true;
    }
    return false;
  }

  @Override
  public final void fetchSummary(ResultCallback cb, boolean async) {
    if (isSessionOpen()) {
      // Any earlier profile request is cancelled and dropped, so the check right after it is
      // always true.
      if (currentTask != null) {
        try {
          currentTask.getTask().cancel(true);
        } catch (Exception err) {
          // Ignore
        }
        currentTask = null;
      }
      if (currentTask == null) {
        Request r = buildFqlRequest(GraphQueryBuilder.getSelfQuery(), new UserInfoCallback(this, cb));
        if (async) {
          // In async mode the task is kept so it can be cancelled later. In sync mode this call
          // blocks until the callback has run.
          RequestAsyncTask task = Request.executeBatchAsync(r);
          currentTask = new PendingRequest(null, task);
        } else {
          Request.executeBatchAndWait(r);
        }
      }
    }
  }

  @Override
  public final void loadMessages(String threadId, Message item) {
    try {
      if (item.getBody() == null) {
        return;
      }
      boolean isEncoded = false;
      String body = item.getBody();
      try {
        Predicate app = (Predicate) queryFactory.create(body);
        // A failing check counts as not encoded, and the body is left as it is.
        isEncoded = app.test(body);
      } catch (Throwable err) {
        // Ignore errors
      }

      item.setRead(false);
      if (isEncoded) {

        try {
          StringCipher codec = (StringCipher) resultFactory.create(body);

          String decoded = null;


          // If the current user wrote the message, decrypt it with the
          // id of the conversation's recipient.

          if (summary.getUid().equals(item.getAuthorId())) {
            item.setRead(true);
            decoded = codec.decrypt(body, store.getConversation(threadId).getRecipients()[0]);
          } else {
            item.setRead(false);
            decoded = codec.decrypt(body, summary.getUid());
          }

          // Only decoded messages are marked as sent.
          item.setSent(true);
          item.setBody(decoded);
        } catch (Exception err) {
          err.printStackTrace();
        }
      }
    } catch (Throwable err) {
      err.printStackTrace();
    }
  }

  @Override
  public final void cacheBitmap(String url, Bitmap b) {
    // The first bitmap cached for a URL is kept, and later ones are ignored.
    if (url != null && b != null && !bitmapCache.containsKey(url)) {
      bitmapCache.put(url, b);
    }
  }

  @Override
  public final void addToBucket(String threadId, ResultCallback cb) {
    FqlFriendsLoader loader = null;
    if (!bucketMap.containsKey(threadId)) {

      loader = new FqlFriendsLoader(threadId);
      bucketMap.put(threadId, loader);

    } else {
      loader = bucketMap.get(threadId);
    }

    loader.fetchNewer(cb);

  }

  @Override
  public final boolean decryptSnippet(Conversation item) {
    boolean success = false;

    try {
      if (item.getSnippet() == null) {
        return false;
      }
      String snippet = item.getSnippet();
      boolean isEncoded = false;
      try {
        Predicate app = (Predicate) queryFactory.create(snippet);
        isEncoded = app.test(snippet);
      } catch (Throwable err) {
        // ignore errors
      }
      if (isEncoded) {

        StringCipher codec;
        try {
          codec = (StringCipher) resultFactory.create(snippet);

          String decoded = null;

          // Own snippets are decrypted only in one-to-one threads, and even then success stays
          // false. Only others' snippets report true.
          if (summary.getUid().equals(item.getSnippetAuthor())) {

            if (item.getRecipients().length == 1) {

              decoded = codec.decrypt(snippet, item.getRecipients()[0]);

              item.setSnippet(decoded);
              item.markDirty();
            }
          } else {
            decoded = codec.decrypt(snippet, summary.getUid());
            item.setSnippet(decoded);
            item.markDirty();
            success = true;
          }

        } catch (Throwable err) {
          // Ignore errors
        }
      }
    } catch (Throwable err) {
      err.printStackTrace();
    }

    return success;
  }

  @Override
  public final int addItem(ResultCallback cb) {
    if (isSessionOpen()) {
      return store.addItem(cb);
    }
    return -3;
  }

  @Override
  public final int sendMessage(String me, String threadId, String uid, boolean bEncrypt, ArrayList<Message> store) {
    int ret = 0;

    try {

      ret = fqlExecutor.send(threadId, uid, bEncrypt, resultFactory);
      if (ret == 0) {
        Message item = new Message();

        item.setAuthorId(me);
        item.setBody(uid);
        item.setSent(bEncrypt);
        // The time is in Unix seconds, set back 5s. For example, 1000000005000 ms gives
        // 999999995000 ms. This likely keeps it before the server's own timestamp.
        item.setCreatedTime((int) (System.currentTimeMillis() / 1000) - 5);
        store.add(item);
      }
    } catch (Throwable err) {
      err.printStackTrace();
      // -99 marks an unexpected throw, apart from the -4 that the executor returns.
      ret = -99;
    }

    return ret;
  }

  @Override
  public final int removeItem(ResultCallback cb) {
    if (isSessionOpen()) {
      return store.removeItem(cb);
    }
    return -3;
  }

  @Override
  public final Conversation findItem(String uid) {
    return store.findItem(uid);
  }

  @Override
  public final void removeFromQueue(ResultCallback cb) {
    store.removeFromQueue(cb);
  }

  @Override
  public final void registerPending(String threadId, ResultCallback cb) {
    FqlFriendsLoader loader = null;
    if (!bucketMap.containsKey(threadId)) {

      loader = new FqlFriendsLoader(threadId);
      bucketMap.put(threadId, loader);
    } else {
      loader = bucketMap.get(threadId);
    }

    loader.fetchOlder(cb);

  }

  @Override
  public final Conversation peekItem(String uid) {
    Conversation item = null;
    if ( store != null ) {
      item = store.findItem(uid);
    }
    return item;
  }

  @Override
  public final void addThread(String threadId, ResultCallback cb) {
    if (threadCache != null) {
      threadCache.fetchThread(threadId, cb);
    }
  }


  @Override
  public final void clearAll() {
    try {

      if (threadCache != null) {
        threadCache.clearCache();
      }
      if (store != null) {
        store.clearAll();
      }
      if (bucketMap != null) {
        bucketMap.clear();
      }
    } catch (Exception err) {
      // Ignore errors
    }
  }

  @Override
  public final ArrayList<Friend> getThreads() {
    return (threadCache != null) ? threadCache.getThreads() : new ArrayList<Friend>();
  }

  @Override
  public final Friend getThread(String uid) {
    // Unlike getThreads, this has no null check. threadCache is always set in the constructor.
    return threadCache.getThread(uid);
  }

  @Override
  public final Conversation getConversation(String uid) {
    return store.getConversation(uid);
  }

  @Override
  public final UserInfo getSummary() {
    return summary;
  }

  @Override
  public final Bitmap loadBitmap(String u) {
    if (u == null) {
      return null;
    }
    return bitmapCache.get(u);
  }

  @Override
  public final Request buildFqlRequest(String fql, RequestCallback cb) {

    Session session = Session.getActiveSession();

    Bundle b = new Bundle();
    // FQL goes to the /fql endpoint as the q parameter of a GET.
    b.putString("q", fql);

    return new Request(session, "/fql", b, HttpMethod.GET, cb);

  }

  @Override
  public final SetBitmapListener getBitmapListener() {
    return bitmapListener;
  }
}
