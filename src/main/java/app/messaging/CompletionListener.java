/*
 * Callback with one onDone method, which DataManager registers with the conversation store.
 */
package app.messaging;

public interface CompletionListener {
  public void onDone();
}
