package app.chat;

/**
 * Called from the UI thread with trimmed, non-empty text.
 */
public interface MessageSender {

    /** Sends the given message text. */
    void send(String message);
}
