/*
 * Handles the response to a newer-messages request through the owner's parseResponse. It reports 0
 * on success, -2 for an empty body and -1 when anything in the try throws. Unlike FqlLoadCallback,
 * it never checks response.getError before reading the body.
 */
package app.messaging;

import app.task.ResultCallback;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

final class FqlRefreshCallback implements Request.Callback 
{
	final FqlFriendsLoader owner;
	private final ResultCallback callback;
	FqlRefreshCallback (FqlFriendsLoader owner, ResultCallback callback)
	{
		this.owner =  owner;
		this.callback = callback;
	}
	
	@Override
	public final void onCompleted (Response response) 
	{
		// Set when anything in the try throws. The -1 is sent only after the finally block has
		// notified the listener, and onFetchFinished runs on every path.
		boolean failed = false;
		
		// Parse content
		try 
		{
			// Get object
			GraphObject obj = response.getGraphObject ();
			if (obj != null)
			{
				// Parse content
				boolean hasUpdate = owner.parseResponse (obj);
				
				// Callback
				callback.onResult (0, null);
				
				// Notify listener
				try 
				{
					if (FqlFriendsLoader.listener != null && hasUpdate)
					{
						FqlFriendsLoader.listener.onFetchFinished ();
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
