/*
 * Serves as the process-wide data service. It owns the conversation store, one FqlFriendsLoader
 * per thread id for message paging, a ThreadCache of friends and a bitmap cache, and it builds the
 * Graph FQL requests that these helpers run. Fetching the current user fills currentUser, which
 * both decrypt methods read to choose the key, so the user has to be loaded before any decryption.
 * Encoded text is detected with a Predicate from the checker factory and decoded with a
 * StringCipher from the cipher factory; both factories come from one ComponentProviderImpl.
 * Sending goes through FqlExecutorImpl, and a local copy of the message is appended on success.
 */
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

  /**
   * Created by the first getInstance call and returned to every later caller.
   */
  private static DataManager instance;
  /**
   * The in-flight async user fetch. fetchCurrentUser cancels it before starting another, refresh
   * cancels it, and UserInfoCallback clears it once a user is stored.
   */
  PendingRequest currentTask = null;
  private ConversationLimits store = null;
  private PendingRequest pendingTask = null;
  /**
   * Holds one loader per thread id. A loader is created by the first subscribeMessages or
   * loadMessages call and kept until clearAll, so newer and older pages of a thread share one
   * loader and its item list.
   */
  private HashMap<String, FqlFriendsLoader> messageLoaders = null;
  /**
   * Set by UserInfoCallback; decryptMessage and decryptSnippet compare message authors with its
   * uid.
   */
  UserInfo currentUser = null;
  FinishListener finishListener;
  private ComponentProvider sourceFactory = null;
  private ObjectFactory checkerFactory = null;
  private ObjectFactory cipherFactory = null;
  /**
   * Sends the image widget's cache reads and writes back to loadBitmap and cacheBitmap on this
   * instance.
   */
  private SetBitmapListener bitmapListener = new BitmapCacheListener(this);
  private FqlExecutor fqlExecutor;
  private boolean initialized = false;
  private BitmapCache bitmapCache;
  private ThreadCache threadCache;


  private DataManager() {
    messageLoaders = new HashMap<String, FqlFriendsLoader>();
    store = new ConversationLimits();
    threadCache = new ThreadCache();

    ContractHelper cnf = new ContractHelper();
    sourceFactory = new ComponentProviderImpl();
    // The checker and the cipher come from the same provider, so detection and decoding use a
    // matching pair.
    checkerFactory = sourceFactory.getChecker();
    cipherFactory = sourceFactory.getCipher();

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
  public final ArrayList<Conversation> getConversations() {
    return store.getConversations();
  }

  @Override
  public final ArrayList<Message> getMessages(String threadId) {
    // A thread that was never subscribed or loaded gets a fresh empty list; otherwise the caller
    // receives the loader's own list.
    ArrayList<Message> empty = new ArrayList<Message>();
    if (messageLoaders.containsKey(threadId)) {
      return messageLoaders.get(threadId).getItems();
    }
    return empty;
  }

  @Override
  public final void refresh() {

    // Both tasks are cancelled before the store reloads. A failed cancel is printed and does not
    // stop the reload.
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
    // A null task does nothing. cancel(true) may interrupt a running task, and any exception it
    // throws is printed and swallowed.
    if (t != null) {
      try {
        t.getTask().cancel(true);
      } catch (Exception err) {
        err.printStackTrace();
      }
    }
  }

  @Override
  public final void syncContacts(ResultCallback cb) {
    if (threadCache != null) {
      // Each call requests the friends page that follows the cache's current name cursor.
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
  public final void fetchCurrentUser(ResultCallback cb, boolean async) {
    // With no open session, nothing is requested and the callback is never called.
    if (isSessionOpen()) {
      if (currentTask != null) {
        try {
          currentTask.getTask().cancel(true);
        } catch (Exception err) {
          // Ignore
        }
        // Because the old task is always dropped here, the check below always passes and a new
        // request is built on every call.
        currentTask = null;
      }
      if (currentTask == null) {
        Request r = buildFqlRequest(GraphQueryBuilder.getSelfQuery(), new UserInfoCallback(this, cb));
        // The async path records the task so that a later call or refresh can cancel it. The sync
        // path blocks until the batch completes and records no task.
        if (async) {
          RequestAsyncTask task = Request.executeBatchAsync(r);
          currentTask = new PendingRequest(null, task);
        } else {
          Request.executeBatchAndWait(r);
        }
      }
    }
  }

  @Override
  public final void decryptMessage(String threadId, Message item) {
    try {
      if (item.getBody() == null) {
        // A null body returns before the read and sent flags are touched.
        return;
      }
      boolean isEncoded = false;
      String body = item.getBody();
      try {
        // Any failure in creating or running the checker counts as not encoded, which leaves the
        // body as it is.
        Predicate app = (Predicate) checkerFactory.create(body);
        isEncoded = app.test(body);
      } catch (Throwable err) {
        // Ignore errors
      }

      // The read flag is cleared first, so a plain body always ends with read set to false.
      item.setRead(false);
      if (isEncoded) {

        try {
          StringCipher codec = (StringCipher) cipherFactory.create(body);

          String decoded = null;


          // If the current user wrote the message, decrypt it with the
          // id of the conversation's recipient.

          if (currentUser.getUid().equals(item.getAuthorId())) {
            // Own messages are flagged read and keyed by the thread's first recipient, others by
            // the viewer's own uid. Example: viewer 100 with recipients[0] 200 uses key 200 for
            // messages by 100 and key 100 for messages by 200.
            item.setRead(true);
            decoded = codec.decrypt(body, store.getConversation(threadId).getRecipients()[0]);
          } else {
            item.setRead(false);
            decoded = codec.decrypt(body, currentUser.getUid());
          }

          // The sent flag and the new body are set only after decrypt returns. An exception leaves
          // the body encoded, with the read flag as already set.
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
  public final void cacheBitmap(String url, Bitmap bitmap) {
    // A null url or bitmap is ignored, and so is a url that is already cached. The first bitmap
    // stored for a url is kept.
    if (url != null && bitmap != null && !bitmapCache.containsKey(url)) {
      bitmapCache.put(url, bitmap);
    }
  }

  @Override
  public final void subscribeMessages(String threadId, ResultCallback cb) {
    FqlFriendsLoader loader = null;
    if (!messageLoaders.containsKey(threadId)) {

      loader = new FqlFriendsLoader(threadId);
      messageLoaders.put(threadId, loader);

    } else {
      loader = messageLoaders.get(threadId);
    }

    // Gets or creates the thread's loader, then asks it for messages newer than those it already
    // holds.
    loader.fetchNewer(cb);

  }

  @Override
  public final boolean decryptSnippet(Conversation item) {
    // The result is true only when a snippet by someone else was decoded. An own snippet in a
    // one-recipient thread is decoded and marked dirty but still returns false, and an own snippet
    // with more recipients stays encoded.
    boolean success = false;

    try {
      if (item.getSnippet() == null) {
        return false;
      }
      String snippet = item.getSnippet();
      boolean isEncoded = false;
      try {
        Predicate app = (Predicate) checkerFactory.create(snippet);
        isEncoded = app.test(snippet);
      } catch (Throwable err) {
        // ignore errors
      }
      if (isEncoded) {

        StringCipher codec;
        try {
          codec = (StringCipher) cipherFactory.create(snippet);

          String decoded = null;

          if (currentUser.getUid().equals(item.getSnippetAuthor())) {

            // Only a thread with exactly one recipient has a single key to decrypt an own snippet
            // with.
            if (item.getRecipients().length == 1) {

              decoded = codec.decrypt(snippet, item.getRecipients()[0]);

              item.setSnippet(decoded);
              item.markDirty();
            }
          } else {
            decoded = codec.decrypt(snippet, currentUser.getUid());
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
  public final int refreshConversations(ResultCallback cb) {
    if (isSessionOpen()) {
      // Asks the store for conversations newer than those it holds, and returns the store's
      // result.
      return store.loadNewer(cb);
    }
    return -3;
  }

  @Override
  public final int sendMessage(String me, String uid, String text, boolean encrypt, ArrayList<Message> messages) {
    int ret = 0;

    try {

      // A non-zero result is returned as it is, and nothing is appended to messages.
      ret = fqlExecutor.send(uid, text, encrypt, cipherFactory);
      if (ret == 0) {
        Message item = new Message();

        item.setAuthorId(me);
        item.setBody(text);
        // The sent flag records whether the message was encrypted, and the body keeps the plain
        // text.
        item.setSent(encrypt);
        // Unix seconds cast to int, minus five. Example: 10,000,000 ms gives 10,000 − 5 = 9,995.
        item.setCreatedTime((int) (System.currentTimeMillis() / 1000) - 5);
        messages.add(item);
      }
    } catch (Throwable err) {
      err.printStackTrace();
      // Any throwable, including one from a null messages list, turns the result into -99.
      ret = -99;
    }

    return ret;
  }

  @Override
  public final int loadConversations(ResultCallback cb) {
    if (isSessionOpen()) {
      // Asks the store for conversations older than those it holds.
      return store.loadOlder(cb);
    }
    return -3;
  }

  @Override
  public final Conversation findConversationWith(String uid) {
    return store.findConversationWith(uid);
  }

  @Override
  public final void removeFromQueue(ResultCallback cb) {
    store.removeFromQueue(cb);
  }

  @Override
  public final void loadMessages(String threadId, ResultCallback cb) {
    FqlFriendsLoader loader = null;
    if (!messageLoaders.containsKey(threadId)) {

      loader = new FqlFriendsLoader(threadId);
      messageLoaders.put(threadId, loader);
    } else {
      loader = messageLoaders.get(threadId);
    }

    loader.fetchOlder(cb);

  }

  @Override
  public final Conversation peekConversationWith(String uid) {
    Conversation item = null;
    // Unlike findConversationWith, this returns null when there is no store.
    if ( store != null ) {
      item = store.findConversationWith(uid);
    }
    return item;
  }

  @Override
  public final void searchContacts(String name, ResultCallback cb) {
    if (threadCache != null) {
      threadCache.searchContacts(name, cb);
    }
  }


  @Override
  public final void clearAll() {
    // Clears the contacts, then the store, then the loaders. An exception silently skips the
    // remaining steps. currentUser and the bitmap cache are kept.
    try {

      if (threadCache != null) {
        threadCache.clearCache();
      }
      if (store != null) {
        store.clearAll();
      }
      if (messageLoaders != null) {
        messageLoaders.clear();
      }
    } catch (Exception err) {
      // Ignore errors
    }
  }

  @Override
  public final ArrayList<Friend> getContacts() {
    return (threadCache != null) ? threadCache.getContacts() : new ArrayList<Friend>();
  }

  @Override
  public final Friend getContact(String uid) {
    // Unlike getContacts, this has no null check. threadCache is always set in the constructor.
    return threadCache.getContact(uid);
  }

  @Override
  public final Conversation getConversation(String threadId) {
    return store.getConversation(threadId);
  }

  @Override
  public final UserInfo getCurrentUser() {
    return currentUser;
  }

  @Override
  public final Bitmap loadBitmap(String url) {
    // A null url returns null without a lookup. A cache miss also yields whatever the cache
    // returns for an absent key.
    if (url == null) {
      return null;
    }
    return bitmapCache.get(url);
  }

  @Override
  public final Request buildFqlRequest(String fql, RequestCallback cb) {

    // The session active at build time is bound to the request. The request is only built here,
    // and the caller executes it.
    Session session = Session.getActiveSession();

    Bundle b = new Bundle();
    // The FQL text, which may be a JSON multiquery, is sent as the q parameter of a GET to /fql.
    b.putString("q", fql);

    return new Request(session, "/fql", b, HttpMethod.GET, cb);

  }

  @Override
  public final SetBitmapListener getBitmapListener() {
    return bitmapListener;
  }
}
