package app.messaging;

/**
 * Extension to the base DataService interface
 *
 */

public interface ExtendedDataService extends DataService {
}
