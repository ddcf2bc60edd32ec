/*
 * Relays session status changes to a SessionController. It refreshes the controller's open flag,
 * passes any exception to handleError, then forwards the same three arguments to the status
 * callback set through the controller, if one is set.
 */
package app.messaging;

import com.facebook.Session;
import com.facebook.SessionState;

final class SessionCallbackAdapter implements Session.StatusCallback 
{
	final SessionController controller;
	
	SessionCallbackAdapter (SessionController controller)
	{
		this.controller = controller;
	}
	
	@Override
	public final void call (Session session, SessionState state, Exception exception) 
	{
		// Update session state
		controller.updateSessionState ();
		
		// Handle errors
		if (exception != null)
		{
			controller.handleError (exception);
		}
		
		// Forward to registered callback
		if (controller.config.statusCallback != null)
		{
			controller.config.statusCallback.call (session, state, exception);
		}
	}
}
