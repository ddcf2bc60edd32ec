/*
 * MessageListener that XmppChatLookup passes to createChat; it keeps a reference to the owning
 * lookup.
 */
package app.messaging;

final class XmppConnectionListener implements org.jivesoftware.smack.MessageListener
{
	final XmppChatLookup owner;
	
	XmppConnectionListener (XmppChatLookup owner)
	{
		this.owner = owner;
	}
}
