/*
 * Empty type with no members; CipherFactory creates one per call.
 */
package codec;

final class CipherMarker {
}
