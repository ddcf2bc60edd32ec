/*
 * Callback with one onFinished method, called after each current-user response that has no error.
 */
package app.messaging;

public interface FinishListener {
  public void onFinished();
}
