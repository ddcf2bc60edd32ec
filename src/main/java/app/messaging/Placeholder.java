/*
 * Empty final class with no members, of which DataManager's constructor creates one instance.
 */
package app.messaging;

public final class Placeholder {

}
