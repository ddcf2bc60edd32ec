/*
 * Checked wrapper for any failure thrown from PrivacyCipherImpl.encrypt.
 */
package codec;

final class CipherException extends Exception {

	public CipherException(Throwable cause) {
		super(cause);
	}
}
