/*
 * Checked exception for cipher codecs, carrying a message or a wrapped cause.
 */
package app.codec.cipher;

import app.codec.core.CodecException;

public class CipherException extends CodecException {

    public CipherException(String message) {
        super(message);
    }

    public CipherException(Throwable cause) {
        super(cause);
    }
}
