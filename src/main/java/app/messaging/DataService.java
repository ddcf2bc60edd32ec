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
 * and contacts, bitmap caching and decryption handling.
 */
public interface DataService {

  /**
   * Newer conversations; returns -3 when no Facebook session is open.
   */
  int refreshConversations(ResultCallback cb);
  /**
   * Returns 0 on success, -4 or -99 on failure, or another value from the chat client. On
   * success, the sent message is added to messages.
   */
  int sendMessage(String me, String uid, String text, boolean encrypt, ArrayList<Message> messages);
  Friend getContact(String uid);
  Conversation getConversation(String tid);
  UserInfo getCurrentUser();
  Bitmap loadBitmap(String url);
  Request buildFqlRequest(String fql, RequestCallback cb);
  SetBitmapListener getBitmapListener();
  ArrayList<Conversation> getConversations();
  ArrayList<Message> getMessages(String threadId);
  void refresh();
  void registerHandler(FqlLoaderListener ql);
  void addUpdateListener(UpdateListener ul);
  void addCompletionListener(CompletionListener cl);
  void setFinishListener(FinishListener l);
  void cancelTask(PendingRequest p);
  void syncContacts(ResultCallback cb);
  void fetchCurrentUser(ResultCallback cb, boolean async);
  /**
   * Returns true only when a snippet written by someone else was decrypted.
   */
  boolean decryptSnippet(Conversation item);
  /**
   * Decrypts the message body in place when it is recognized as encoded.
   */
  void decryptMessage(String threadId, Message item);
  void cacheBitmap(String url, Bitmap bitmap);
  /**
   * Fetches newer messages for the thread, creating its loader the first time.
   */
  void subscribeMessages(String threadId, ResultCallback cb);
  /**
   * Older conversations; returns -3 when no Facebook session is open.
   */
  int loadConversations(ResultCallback cb);
  Conversation findConversationWith(String uid);
  ArrayList<Friend> getContacts();
  void clearAll();
  void removeFromQueue(ResultCallback cb);
  /**
   * Fetches older messages for the thread through the same per-thread loader.
   */
  void loadMessages(String threadId, ResultCallback cb);
  Conversation peekConversationWith(String uid);
  void searchContacts(String name, ResultCallback cb);
}
