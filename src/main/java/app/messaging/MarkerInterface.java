package app.messaging;

/**
 * Marker interface with no members.
 */
public interface MarkerInterface {
}
