/*
 * Root checked exception of the codecs; it extends Throwable, so catching Exception does not catch
 * it.
 */
package app.codec.core;

public class CodecException extends Throwable {

    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
