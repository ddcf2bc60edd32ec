package app.messaging;

import android.graphics.Bitmap;

import app.chat2.Conversation;
import app.chat2.Friend;
import app.chat2.Message;
import app.chat2.PendingRequest;
import app.chat2.UserInfo;
import app.task.ResultCallback;

import com.facebook.Request;
import com.facebook.widget.SetBitmapListener;

import java.util.ArrayList;

/**
 * Defines FQL request construction, loading of conversations, messages
 * and threads, bitmap caching and decryption handling.
 */
public interface DataService {

  /**
   * Returns -3 when no Facebook session is open.
   */
  int addItem(ResultCallback cb);
  /**
   * Returns 0 on success, -4 or -99 on failure, or another value from the lookup client. On
   * success, the sent message is added to messages.
   */
  int sendMessage(String me, String threadId, String snippet, boolean encrypt, ArrayList<Message> messages);
  Friend getThread(String tid);
  Conversation getConversation(String tid);
  UserInfo getSummary();
  Bitmap loadBitmap(String u);
  Request buildFqlRequest(String fql, RequestCallback cb);
  SetBitmapListener getBitmapListener();
  ArrayList<Conversation> getItems();
  ArrayList<Message> getMessages(String threadId);
  void refresh();
  void registerHandler(FqlLoaderListener ql);
  void addUpdateListener(UpdateListener ul);
  void addCompletionListener(CompletionListener cl);
  void setFinishListener(FinishListener l);
  void cancelTask(PendingRequest p);
  void fetchThreads(ResultCallback cb);
  void fetchSummary(ResultCallback cb, boolean batch);
  /**
   * Returns true only when a snippet written by someone else was decrypted.
   */
  boolean decryptSnippet(Conversation item);
  /**
   * Decrypts the message body in place when it is recognized as encoded. The method does no
   * loading.
   */
  void loadMessages(String threadId, Message item);
  void cacheBitmap(String u, Bitmap b);
  /**
   * Fetches newer messages for the thread, creating its loader the first time.
   */
  void addToBucket(String threadId, ResultCallback cb);
  int removeItem(ResultCallback cb);
  Conversation findItem(String threadId);
  ArrayList<Friend> getThreads();
  void clearAll();
  void removeFromQueue(ResultCallback cb);
  /**
   * Fetches older messages for the thread through the same per-thread loader.
   */
  void registerPending(String threadId, ResultCallback cb);
  Conversation peekItem(String threadId);
  void addThread(String threadId, ResultCallback cb);
}
