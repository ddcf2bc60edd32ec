package app.messaging;

/**
 * Locates the data service instance and provides access to its functionality.
 */
public final class ServiceLocator {

  private static DataService instance;


  /**
   * Returns the data service, creating it on first use.
   */
  public static DataService getInstance() {
    if (instance == null) {

      ServiceFactory f = new ServiceFactory();
      // The "1" argument is ignored by ServiceFactory. The result is always the DataManager
      // singleton.
      instance = (DataService) f.create("1");
    }
    return instance;
  }
}
