/*
 * Empty marker type held in SessionRequestConfig.listener; it declares no methods.
 */
package app.messaging;

public interface SessionEventListener {
}
