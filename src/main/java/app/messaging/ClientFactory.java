package app.messaging;

import contract.ObjectFactory;

final class ClientFactory implements ObjectFactory {

  final Client client;
  ClientFactory(Client client) {
    this.client = client;
  }

  @Override
  public final Object create(Object o) {
    // The argument is ignored, and every call returns a new XmppChatLookup.
    return new XmppChatLookup();
  }
}
