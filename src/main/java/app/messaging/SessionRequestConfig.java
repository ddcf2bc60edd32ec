/*
 * Holds the options SessionController applies when it opens a session: audience, permissions, read
 * or publish type and login behavior, plus the event listener and the status callback. The
 * defaults are friends audience, no permissions, no type, and single sign-on with fallback.
 */
package app.messaging;

import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.internal.SessionAuthorizationType;
import com.facebook.internal.Utility;

import java.util.Collections;
import java.util.List;

final class SessionRequestConfig 
{
	SessionRequestConfig ()
	{
		this.defaultAudience = SessionDefaultAudience.FRIENDS;
		this.permissions = Collections.emptyList ();
		// Null means neither read nor publish has been chosen yet; logIn then opens for read.
		this.authType = null;
		this.loginBehavior = SessionLoginBehavior.SSO_WITH_FALLBACK;
	}
	
	SessionDefaultAudience defaultAudience;
	List<String> permissions;
	SessionAuthorizationType authType;
	SessionLoginBehavior loginBehavior;
	SessionEventListener listener;
	Session.StatusCallback statusCallback;
	
	public final void setStatusCallback (Session.StatusCallback statusCallback)
	{
		this.statusCallback = statusCallback;
	}
	
	/**
	 * Refused once publish has been chosen. If an open session lacks some requested permissions,
	 * the old list is kept and an error is logged instead of thrown; otherwise the list is stored
	 * and the type becomes READ.
	 */
	public final void setReadPermissions (List<String> permissions, Session openSession)
	{
		if (SessionAuthorizationType.PUBLISH.equals (this.authType))
		{
			throw new UnsupportedOperationException ("Cannot call setReadPermissions after setPublishPermissions has been called.");
		}
		
		SessionAuthorizationType requestedType = SessionAuthorizationType.READ;
		if (SessionAuthorizationType.PUBLISH.equals (requestedType) && Utility.isNullOrEmpty (permissions))
		{
			throw new IllegalArgumentException ("Permissions for publish actions cannot be null or empty.");
		}
		
		boolean shouldSet = true;
		
		// Example: an open session holds a and b; asking for [a] is stored, while asking for [a,
		// c] is logged and ignored.
		if (openSession != null && openSession.isOpened () && !Utility.isSubset (permissions, openSession.getPermissions ()))
		{
			Log.e (SessionController.logTag, "Cannot set additional permissions when session is already open.");
			
			shouldSet = false;
		}
		
		if (shouldSet)
		{
			this.permissions = permissions;
			this.authType = SessionAuthorizationType.READ;
		}
	}
}
