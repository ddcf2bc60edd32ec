/*
 * Keeps one thread's messages in memory and pages through them by created time, using FQL queries
 * sent as Graph API requests. fetchNewer and fetchOlder build a query through GraphQueryBuilder,
 * send it asynchronously and remember the running task. FqlRefreshCallback or FqlLoadCallback then
 * passes the response to parseResponse, which adds unseen messages, widens the timestamp bounds
 * and marks the list for sorting. getItems sorts lazily with TimestampComparator and returns a
 * copy. The listener is static, so every loader reports to the same one.
 */
package app.messaging;

import android.os.AsyncTask;
import android.os.Bundle;

import app.chat2.Message;
import app.chat2.PendingRequest;
import app.task.ResultCallback;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.facebook.model.GraphObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Pages a thread's messages by creation time: fetchNewer asks after latestTimestamp, fetchOlder
 * before oldestTimestamp, batchSize items per request.
 */
public final class FqlFriendsLoader
{
	/**
	 * Static, so a change affects the next query of every loader; it is passed to
	 * GraphQueryBuilder as the page size.
	 */
	public static int batchSize = 6;
	
	/**
	 * Shared by all instances and read directly by both callback classes; null means nobody is
	 * notified.
	 */
	static FqlLoaderListener listener;
	
	/**
	 * Separate slots for older and newer requests, so one direction never blocks the other. A slot
	 * whose task has been running for 10 seconds or less makes the matching fetch return without
	 * sending anything.
	 */
	private PendingRequest pendingFetch = null;
	private PendingRequest pendingRefresh = null;
	private String threadId = null;
	/**
	 * MIN_VALUE and MAX_VALUE mean no message has been parsed yet; fetchNewer then asks for the
	 * first page and fetchOlder does nothing.
	 */
	private long latestTimestamp = Long.MIN_VALUE;
	private long oldestTimestamp = Long.MAX_VALUE;
	/**
	 * Set whenever parseResponse moves a bound and cleared once getItems has sorted.
	 */
	private boolean sortNeeded = true;
	private ArrayList<Message> items = new ArrayList<Message> ();
	
	public FqlFriendsLoader (String threadId)
	{
		this.threadId = threadId;
	}
	
	/**
	 * Wraps the FQL text as the q parameter of a GET on /fql, bound to the given session and
	 * callback.
	 */
	private static Request buildFqlRequest (Session session, String query, Request.Callback callback)
	{
		Bundle params = new Bundle ();
		params.putString ("q", query);
		
		Request request = new Request (session, "/fql", params, HttpMethod.GET, callback);
		
		return request;
	}
	
	public static void setListener (FqlLoaderListener listener)
	{
		FqlFriendsLoader.listener = listener;
	}
	
	/**
	 * Called by the callbacks with the response body; returns true only when a bound moved.
	 * Example: with bounds 100..200, new messages at 150 and 250 give 100..250 and true. A page of
	 * only duplicates, or only of messages between the bounds, returns false, even though
	 * in-between messages are still added.
	 */
	boolean parseResponse (GraphObject obj) throws JSONException
	{
		JSONArray data = obj.getInnerJSONObject ().getJSONArray ("data");
		
		int size = data.length ();
		// Works on local copies so both fields change together, and only after the whole page has
		// been read.
		long latestTime = latestTimestamp;
		long oldestTime = oldestTimestamp;
		
		for (int i = 0; i < size; i++)
		{
			// Each element is parsed on its own, so one bad entry is logged and skipped without
			// losing the rest of the page.
			try 
			{
				// Attempt to parse chat message
				Message chatMessage = Message.fromJson (data.getJSONObject (i));
				// Duplicates are found with contains, which uses Message equality; skipped
				// duplicates leave the bounds untouched.
				if (chatMessage != null)
				{
					// Decrypt the body in place when it is encoded
					ServiceLocator.getInstance ().decryptMessage (threadId, chatMessage);
					
					// Add to internal collection
					if (!items.contains (chatMessage))
					{
						items.add (chatMessage);
						
						if (chatMessage.getCreatedTime () > latestTime)
						{
							latestTime = chatMessage.getCreatedTime ();
						}
						
						if (chatMessage.getCreatedTime () < oldestTime)
						{
							oldestTime = chatMessage.getCreatedTime ();
						}
					}
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace ();
			}
		}
		
		// Stays false when neither bound moved, so the callbacks skip onDataChanged for such
		// pages.
		boolean hasUpdate = false;
		
		// Set marker
		if (!(latestTime == latestTimestamp && oldestTime == oldestTimestamp))
		{
			latestTimestamp = latestTime;
			oldestTimestamp = oldestTime;
			sortNeeded = true;
			
			hasUpdate = true;
		}
		
		return hasUpdate;
	}
	
	// --------------------------------------------------------
	// Control methods
	// --------------------------------------------------------
	
	public final int fetchNewer (ResultCallback callback)
	{
		// Always returned unchanged; outcomes reach the caller only through the callback.
		int v = 0;
		
		// Validate thread
		if (threadId == null)
		{
			// Reported as success with no data, so a loader without a thread never sends a
			// request.
			callback.onResult (0, null);
		}
		else
		{
			try 
			{
				// Validate pending requests
				if (pendingRefresh != null && pendingRefresh.getTask ().getStatus () != AsyncTask.Status.FINISHED)
				{
					// Measured in whole seconds. After more than 10 seconds the running task is
					// cancelled and a new request goes out; otherwise this call returns at once.
					long currentTime = System.currentTimeMillis () / 1000;
					long elapsed = currentTime - pendingRefresh.getTimestamp ();
					if (elapsed > 10)
					{
						pendingRefresh.getTask ().cancel (true);
						pendingRefresh = null;
					}
					else
					{
						return v;
					}
				}
				
				// Post to graph
				String query;
				// Before any message has been parsed the first page is requested; after that, only
				// messages after the newest known time.
				if (latestTimestamp == Long.MIN_VALUE)
				{
					query = GraphQueryBuilder.getMessagesQuery (threadId, batchSize);	
				}
				else
				{
					query = GraphQueryBuilder.getMessagesAfterQuery (threadId, latestTimestamp, batchSize);	
				}
								
				// Uses whichever session is active at call time; FqlRefreshCallback will call
				// parseResponse on this loader.
				RequestAsyncTask task = Request.executeBatchAsync (buildFqlRequest (Session.getActiveSession (), query, new FqlRefreshCallback (this, callback)));
				
				// Store pending request
				pendingRefresh = new PendingRequest (query, task);
			} 
			catch (Throwable e) 
			{
				e.printStackTrace ();
				
				// Any throw before the request is stored ends here and reaches the caller as -1.
				callback.onResult (-1, null);
			}
		}
		
		return v;
	}
	
	/**
	 * Returns a new list, so callers can change it without touching the loader's store. Sorting
	 * happens here, at most once after each change of bounds.
	 */
	public final ArrayList<Message> getItems ()
	{
		ArrayList<Message> items = new ArrayList<Message> ();
		
		// Sort content
		if (sortNeeded && this.items.size () > 0)
		{
			sortNeeded = false;
			
			// Create temp holder
			Message[] holder = new Message[this.items.size ()];
			for (int i = 0; i < this.items.size (); i++)
			{
				holder[i] = this.items.get (i);
			}
			
			// Sort
			Arrays.sort (holder, new TimestampComparator (this));
			this.items.clear ();
			for (Message message: holder)
			{
				this.items.add (message);
			}
		}
		
		// Add content
		items.addAll (this.items);
		
		return items;
	}
	
	public final int fetchOlder (ResultCallback callback)
	{
		int v = 0;
		
		// Until some message has been loaded this returns 0 and never calls back, because
		// oldestTimestamp is still MAX_VALUE.
		if (oldestTimestamp != Long.MAX_VALUE)
		{
			// Validate thread
			if (threadId == null)
			{
				callback.onResult (0, null);
			}
			else
			{
				// Validate pending requests
				if 
				(
					pendingFetch != null && 
					pendingFetch.getTask ().getStatus () != AsyncTask.Status.FINISHED
				)
				{
					long currentTime = System.currentTimeMillis () / 1000;
					long elapsed = currentTime - pendingFetch.getTimestamp ();
					// Same 10-second staleness rule as in fetchNewer, applied to pendingFetch.
					if (elapsed > 10)
					{
						pendingFetch.getTask ().cancel (true);
						pendingFetch = null;
					}
					else
					{
						return v;
					}
				}
				
				// Post to graph
				String query = GraphQueryBuilder.getMessagesBeforeQuery (threadId, oldestTimestamp, batchSize);	
				// This method has no catch, so an exception while building or sending the request
				// propagates to the caller.
				RequestAsyncTask task = Request.executeBatchAsync (buildFqlRequest (Session.getActiveSession (), query, new FqlLoadCallback (this, callback)));
				
				// Store pending request
				pendingFetch = new PendingRequest (query, task);
			}
		}
		
		return v;
	}
}
