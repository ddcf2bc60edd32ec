/*
 * Empty type with no members; CheckerFactory creates one per call.
 */
package codec;

final class CheckerMarker {
}
