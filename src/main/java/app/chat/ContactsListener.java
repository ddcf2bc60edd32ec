package app.chat;

/**
 * Listener set on a {@link ContactsPage}.
 */
public interface ContactsListener {

}
