/*
 * Object factory that ignores its argument and returns the shared DataManager, keeping the
 * ServiceFactory it was given.
 */
package app.messaging;

import contract.ObjectFactory;

final class InnerServiceFactory implements ObjectFactory {

  final ServiceFactory factory;
  InnerServiceFactory(ServiceFactory factory) {
    this.factory = factory;
  }

  @Override
  public final Object create(Object o) {
    return DataManager.getInstance();
  }
}
