package app.messaging;

import app.chat2.Lookup;

/**
 * Provides access to the singleton instance of the Client API implementation.
 */
public final class Client implements Lookup {

  /**
   * A static reference to the client instance
   */
  private static Client instance = null;

  // A delegate object which provides to the client type a reference to
  // concrete implementation.

  private Lookup delegate;

  // Forbid standard construction of the object in favour of the
  // static initialization method for encapsulation
  private Client() {
    // The factory only keeps a reference to this client. The object is not stored here.
    new ClientFactory(this);

    // Every lookup call below is handed to this delegate.
    delegate = new XmppChatLookup();
  }

  public static Client getInstance() {

      // Lazy initialize the instance.
      if (instance == null) {
        // The lazy init has no synchronization, so two threads calling at the same time could each
        // build a Client.
        instance = new Client();
      }
      return instance;
  }

  @Override
  public final int sendMessage(String text) {
    return delegate.sendMessage(text);
  }

  @Override
  public final int startChat(String uid, MarkerInterface marker) {
    return delegate.startChat(uid, marker);
  }

  @Override
  public final int login(String user, String password) {
    return delegate.login(user, password);
  }

  @Override
  public final void reset() {
    delegate.reset();
  }

  @Override
  public final boolean isReady() {
    // Reports not ready when no delegate is set, instead of throwing.
    return delegate != null ? delegate.isReady() : false;
  }
} // Client
