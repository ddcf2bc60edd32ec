/*
 * Success and error callbacks that DataManager registers with the conversation store.
 */
package app.messaging;

public interface UpdateListener {

  public void onSuccess();

  public void onError();
}
