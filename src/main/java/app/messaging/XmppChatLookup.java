/*
 * Sends chat messages over XMPP with Smack. login connects using SASL and a registered platform
 * mechanism, authenticates, loads the roster and announces presence. startChat takes a cached Chat
 * for a user or creates one through openChat, and makes it the active chat; sendMessage writes
 * text to that active chat. Chats are cached by user id in chatsByUser, and activeChatUser lets
 * sendMessage restore the active chat from that map. Results are int codes, with 0 for success.
 */
package app.messaging;

import app.chat2.Lookup;

import java.util.HashMap;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;

public final class XmppChatLookup implements Lookup
{
	public Chat activeChat = null;
	public String activeChatUser = null;
	public HashMap<String, Chat> chatsByUser = null;
	
	private XMPPConnection connection;
	/**
	 * True only while login runs, so a second login call meanwhile returns 0 without connecting.
	 */
	private boolean connecting = false;
	
	public XmppChatLookup ()
	{
		// Initialize
		connecting = false;
		chatsByUser = new HashMap<String, Chat> ();
	}
	
	/**
	 * Builds the connection once and reuses it. Returns 1025 when building fails, 1026 when
	 * connecting throws, and 0 otherwise, including when already connected.
	 */
	private int connect ()
	{
		int v = 0;
		
		/*
		 * chat.facebook.com
		 * 
		 * Setup connection
		 */
		if (connection == null)
		{
			try 
			{
				// Configure connection to facebook
				ConnectionConfiguration config = new ConnectionConfiguration ("chat.facebook.com");
				config.setSASLAuthenticationEnabled (true);
				config.setSecurityMode (ConnectionConfiguration.SecurityMode.enabled);
				
				// Create connector
				connection = new XMPPConnection (config);
				
				// Register facebook SASL mechanism
				SASLAuthentication.registerSASLMechanism ("X-FACEBOOK-PLATFORM", SASLXFacebookPlatformMechanism.class);
				// Index 0 puts this mechanism first in the preference order.
				SASLAuthentication.supportSASLMechanism ("X-FACEBOOK-PLATFORM", 0);
			}
			catch (Throwable e)
			{
				e.printStackTrace ();
				
				return 1025;
			}
		}
		
		/*
		 * Connect to service
		 */
		if (connection != null && !connection.isConnected ())
		{
			try 
			{
				connection.connect ();
			}
			catch (Throwable e)
			{
				e.printStackTrace ();
				
				v = 1026;
			}
		}
		
		return v;
	}
	
	/**
	 * Returns 1021 when createChat throws or returns null, 1020 when caching fails, and 0 once the
	 * chat is stored and active. activeChatUser is set first, so it names this user even when the
	 * call fails.
	 */
	private int openChat (String userId)
	{
		// Store new user id
		activeChatUser = null;
		activeChatUser = userId;
		
		// Create message listener
		XmppConnectionListener listener = new XmppConnectionListener (this);
		
		// Create chat with user
		Chat chat = null;
		try
		{
			// The recipient address is the user id prefixed with a dash, at the chat host.
			String uid = "-" + userId + "@chat.facebook.com";
			
			chat = connection.getChatManager ().createChat (uid, listener);
		}
		catch (Exception e) 
		{
			e.printStackTrace ();
		}
		
		int v = 0;
		if (chat == null)
		{
			v = 1021;
		}
		else
		{
			if (chat != null)
			{
				try
				{
					// Remove listener
					chat.removeMessageListener (listener);
					
					// Link to map to encourage reuse
					chatsByUser.put (userId, chat);
					
					// Active
					activeChat = chat;
					
					return 0;
				}
				catch (Throwable e)
				{
					e.printStackTrace ();
				}
			}
			
			v = 1020;
		}
		
		return v;
	}

	/**
	 * Sends through the active chat, falling back to the cached chat of activeChatUser. Returns 1019
	 * with no chat and 1018 when sending throws.
	 */
	@Override
	public final int sendMessage (String text) 
	{
		int v = 0;

		try
		{
			// Restore active chat
			if (activeChat == null && activeChatUser != null)
			{
				activeChat = chatsByUser.get (activeChatUser);
			}
			
			if (activeChat != null)
			{
				// Send to chat
				activeChat.sendMessage (text);
			}
			else
			{
				// No active chat
				v = 1019;
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace ();
			
			v = 1018;
		}

		return v;
	}
	
	/**
	 * A cached chat has all its listeners removed and is sent an empty message, then 0 is
	 * returned. A uid not in the map, a null entry, or any failure on that path falls through to
	 * openChat.
	 */
	@Override
	public final int startChat (String uid, MarkerInterface marker) 
	{
		// Reuse existing chat if available
		if (chatsByUser.containsKey (uid))
		{
			try
			{
				// activeChatUser is not updated on this path, so it still names the last user
				// opened through openChat.
				activeChat = chatsByUser.get (uid);
			}
			catch (Throwable e)
			{
				e.printStackTrace ();
			}
			
			try
			{
				if (activeChat != null)
				{
					// Remove all listeners
					try
					{
						if (activeChat != null)
						{
							for (MessageListener listener: activeChat.getListeners ())
							{
								try
								{
									activeChat.removeMessageListener (listener);
								}
								catch (Exception ex) { }
							}
						}
					}
					catch (Throwable ex) { }
					
					// Send empty message
					activeChat.sendMessage ("");
					
					return 0;
				}
			}
			catch (Throwable e)
			{
				e.printStackTrace ();
			}
		}
		
		return openChat (uid);
	}

	@Override
	public final int login (String user, String password) 
	{
		int v = 0;
		
		// Returns 0 without doing anything when already connected and authenticated, or while
		// another login is running.
		if (!isReady ())
		{
			if (!connecting)
			{
				// Set flag
				connecting = true;
				
				try 
				{
					/*
					 * Setup connection to service
					 */
					int r = connect ();
					// Passes 1025 or 1026 through unchanged; the finally block still clears
					// connecting on these early returns.
					if (r != 0)
					{
						return r;
					}
					
					/*
					 * Login
					 */
					if (connection != null && !connection.isAuthenticated ())
					{
						try 
						{
							// Authenticate
							connection.login (user, password);
						} 
						catch (XMPPException e) 
						{
							e.printStackTrace ();
							
							// 1030 when authentication throws; 1031 when the connection is still
							// not ready afterwards; 1032 when fetching the roster fails.
							return 1030;
						}
					}
					
					// Throw error
					if (!isReady ())
					{
						return 1031;
					}
					
					try 
					{
						connection.getRoster ();
					} 
					catch (Exception e) 
					{
						e.printStackTrace ();
						
						return 1032;
					}
					
					// Send available ping
					try 
					{
						// A failure to send presence is only logged; login still returns 0.
						Presence presence = new Presence (Presence.Type.available);
						connection.sendPacket (presence);
					} 
					catch (Exception e) 
					{
						e.printStackTrace ();
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace ();
					
					// Any other exception in the sequence also gives 1032.
					v = 1032;
				}
				finally
				{
					connecting = false;
				}
			}
		}
		
		return v;
	}
	
	@Override
	public final boolean isReady () 
	{
		// Exceptions from the connection checks count as not ready.
		boolean ready = false;
		
		try 
		{
			if (connection != null && connection.isConnected () && connection.isAuthenticated ())
			{
				ready = true;
			}
		} 
		catch (Exception e) 
		{
			
		}
		
		
		return ready;
	}
	
	/**
	 * Does nothing; cached chats and the connection are kept.
	 */
	@Override
	public final void reset ()
	{
	}
}
