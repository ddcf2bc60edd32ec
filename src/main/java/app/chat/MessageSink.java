/*
 * Interface with no methods; MessagesScreen holds a field of this type.
 */
package app.chat;

public interface MessageSink {

}
