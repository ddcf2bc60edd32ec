/*
 * Object factory used by ServiceLocator that returns the shared DataManager singleton for any
 * argument.
 */
package app.messaging;

import contract.ObjectFactory;

final class ServiceFactory implements ObjectFactory {

  ServiceFactory() {}

  @Override
  public final Object create(Object o) {
    InnerServiceFactory f = new InnerServiceFactory(this);
    return DataManager.getInstance();
  }
}
