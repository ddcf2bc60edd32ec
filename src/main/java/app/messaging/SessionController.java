/*
 * Manages the Graph session. The constructor reopens a cached session when none is active, then
 * creates a SessionTracker whose callbacks go through SessionCallbackAdapter. startTracking and
 * stopTracking control that tracker. logIn builds and opens a session with the options in config,
 * and logOut closes it and clears its token. logIn passes the stored activity to the open request
 * and onActivityResult casts context to Activity, so setActivity must be called before either.
 */
package app.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.internal.SessionAuthorizationType;
import com.facebook.internal.SessionTracker;
import com.facebook.internal.Utility;

import java.util.List;

public class SessionController 
{
	/**
	 * Also used as the log tag by SessionRequestConfig.
	 */
	static final String logTag = SessionController.class.getName ();
	
	private Context context = null;
	private String applicationId = null;
	
	private SessionTracker sessionTracker;
	
	/**
	 * Package-visible so SessionCallbackAdapter and handleError can read the status callback and
	 * listener.
	 */
	SessionRequestConfig config = new SessionRequestConfig ();
	
	private boolean sessionOpen = false;
	
	private Activity activity = null;
	
	public SessionController (Context context)
	{
		// Bind context
		this.context = context;
		
		// Activate existing session
		if (context != null)
		{
			// An already active session is left as it is. Only when none is active and the app
			// metadata has an application id is a cached session opened.
			Session activeSession = Session.getActiveSession ();
			if (activeSession != null)
			{
				if (activeSession.isOpened ())
				{
					
				}
			}
			else
			{
				// Look up application id in metadata
				String appId = Utility.getMetadataApplicationId (context);
				if (appId != null)
				{
					// Open session from cache
					Session.openActiveSessionFromCache (context);
				}
			}
		}
		
		// Update initial state
		updateSessionState ();
		
		// Create session callback adapter
		SessionCallbackAdapter adapter = new SessionCallbackAdapter (this);
		
		// Create internal session tracking
		sessionTracker = new SessionTracker (this.context, adapter, null, false);
	}
	
	final void updateSessionState ()
	{
		// The constructor calls this before sessionTracker is assigned, so the first call always
		// sets false.
		if (sessionTracker != null && sessionTracker.getOpenSession () != null)
		{
			sessionOpen = true;
		}
		else
		{
			sessionOpen = false;
		}
	}
	
	public final void startTracking () 
	{
    	// Check if not yet tracking
    	if (sessionTracker != null && !sessionTracker.isTracking ())
    	{
    		// The flag is refreshed only when tracking actually starts here.
    		sessionTracker.startTracking ();
    		
    		// Update state
    		updateSessionState ();
    	}
	}
	
	/**
	 * Replaces context as well, so later logIn and onActivityResult use this activity.
	 */
	public final void setActivity (Activity activity)
	{
		// Bind context to activity
		this.context = activity;
		
		// Track activity
		this.activity = activity;
	}
	
	public final void setStatusCallback (Session.StatusCallback callback)
	{
		config.setStatusCallback (callback);
	}
	
	final void handleError (Exception e)
	{
		// The listener interface declares no callbacks
		if (config.listener != null)
		{
			if (e instanceof FacebookException)
			{
				
			}
			else
			{
				new FacebookException (e);
			}
		}
	}
	
	public final void setReadPermissions (List<String> permissions) 
	{
		// Checked against the tracker's current session, so permissions an open session lacks are
		// refused.
		config.setReadPermissions (permissions, sessionTracker.getSession ());
	}
	
	public final boolean isSessionActive ()
	{
		// Starts true and is cleared only when neither the active session nor the tracker's
		// session is open; the result is also copied into sessionOpen.
		boolean isOpen = true;
		
		// Validate active session
		Session session = Session.getActiveSession ();
		if (session != null && session.isOpened ())
		{
			
		}
		else if (sessionTracker.getOpenSession () != null)
		{
			
		}
		else 
		{
			// Re-check active session
			Session localSession = Session.getActiveSession ();
			if (localSession != null && localSession.isOpened ())
			{
				
			}
			else
			{
				// Indicate closed session
				isOpen = false;
				sessionOpen = false;
			}
		}
		
		if (isOpen)
		{
			sessionOpen = true; 
		}

		return isOpen;
	}
	
	public final boolean onActivityResult (int requestCode, int resultCode, Intent data)
	{
		Session openSession = sessionTracker.getSession ();
		// Returns false when no session is tracked; otherwise the session handles the result, with
		// context cast to Activity.
		return openSession != null?openSession.onActivityResult ((Activity) context, requestCode, resultCode, data):false;
	}
	
	public final void stopTracking ()
	{
		if (sessionTracker != null)
		{
			sessionTracker.stopTracking ();
		}
	}
	
	public final boolean logIn ()
	{
		// Becomes false when a session is already active or already open, so true means an open
		// request was sent.
		boolean res = true;
		
		// Validate session is not already active
		if (!isSessionActive ())
		{
			// Validate current session state
			Session session = sessionTracker.getSession ();
			// A missing or closed session is replaced by a new one built for applicationId and
			// made the active session.
			if (session == null || session.getState ().isClosed ())
			{
				// Clear current tracked session
				sessionTracker.setSession (null);
				
				// Create a new session
				session = new Session.Builder (context).setApplicationId (applicationId).build ();
				Session.setActiveSession (session);
			}
			
			if (!session.isOpened ())
			{
				Session.OpenRequest openRequest = new Session.OpenRequest (activity);
				
				openRequest.setDefaultAudience (config.defaultAudience);
				openRequest.setPermissions (config.permissions);
				openRequest.setLoginBehavior (config.loginBehavior);
				
				// Opens for publish only when authType is PUBLISH; the null default and READ both
				// open for read.
				if (SessionAuthorizationType.PUBLISH.equals (config.authType))
				{
					session.openForPublish (openRequest);
				}
				else
				{
					session.openForRead (openRequest);
				}
			}
			else
			{
				// Session already open
				res = false;
			}
		}
		else
		{
			// Session already active
			res = false;
		}
		
		return res;
	}
	
	public final boolean logOut ()
	{
		// Always returned as true. When a session is active, the tracker's open session is closed
		// and its token information cleared.
		boolean res = true;
		
		// Validate session
		if (isSessionActive ())
		{
			Session openSession = sessionTracker.getOpenSession ();
			if (openSession != null)
			{
				openSession.close ();
				openSession.closeAndClearTokenInformation ();
			}
		}
		else
		{
			
		}
		
		return res;
	}
}
