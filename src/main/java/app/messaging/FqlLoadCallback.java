/*
 * Handles the response to an older-messages request. On success it passes the body to the owner's
 * parseResponse and reports 0, and it fires onDataChanged only when the bounds moved. It reports
 * -11 for a response error, -2 for an empty body and -1 when anything in the try throws.
 */
package app.messaging;

import app.task.ResultCallback;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

final class FqlLoadCallback implements Request.Callback 
{
	final FqlFriendsLoader owner;
	private final ResultCallback callback;
	
	FqlLoadCallback (FqlFriendsLoader owner, ResultCallback callback)
	{
		this.owner =  owner;
		this.callback = callback;
	}
	
	@Override
	public final void onCompleted (Response response) 
	{
		// Validate error
		if (response.getError () != null)
		{
			// Error responses skip the listener entirely, including onFetchFinished.
			callback.onResult (-11, null);
		}
		else
		{
			boolean failed = false;
			
			// Parse content
			try 
			{
				// Get object
				GraphObject obj = response.getGraphObject ();
				if (obj != null)
				{
					// Parse contents
					boolean hasUpdate = owner.parseResponse (obj);
	
					// Callback
					callback.onResult (0, null);
					
					// Notify listener
					try 
					{
						// Listener failures are caught here, so they neither change the result
						// already reported nor stop onFetchFinished.
						if (FqlFriendsLoader.listener != null && hasUpdate)
						{
							FqlFriendsLoader.listener.onDataChanged ();
						}
					} 
					catch (Exception e) 
					{
						e.printStackTrace ();
					}
				}
				else
				{
					callback.onResult (-2, null);
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace ();
				
				// onFetchFinished runs for every response without an error, including failed ones.
				failed = true;
			}
			finally
			{
				try 
				{
					if (FqlFriendsLoader.listener != null)
					{
						FqlFriendsLoader.listener.onFetchFinished ();
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace ();
				}
			}
			
			// Report failure after the listener was notified
			if (failed)
			{
				callback.onResult (-1, null);
			}
		}
	}
}
