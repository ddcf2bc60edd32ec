/*
 * Declares a final class with no members, so nothing can extend it.
 */
package app.constants;

public final class AppConstants {
}
