/*
 * Receives loader notifications: changed data after parsing, and the end of a fetch.
 */
package app.messaging;

public interface FqlLoaderListener 
{
	void onDataChanged ();
	
	void onFetchFinished ();
}
