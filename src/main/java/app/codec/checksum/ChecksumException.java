/*
 * Checked exception for checksum codecs, carrying either a message or a wrapped cause.
 */
package app.codec.checksum;

import app.codec.cipher.CipherException;

public final class ChecksumException extends CipherException {

    public ChecksumException(String message) {
        super(message);
    }

    public ChecksumException(Throwable cause) {
        super(cause);
    }
}
