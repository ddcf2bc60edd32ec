package app.messaging;

import app.cache.MemoryCache;

import java.util.Set;

/**
 * Adds locking around cache to the inherited cache. A null cache makes synchronized throw, so
 * these methods print the error and return 0 or null.
 */
public final class LruMap<K, V> extends MemoryCache<K, V>
{
	public LruMap (int capacity)
	{
		super (capacity);
	}
	
	@SuppressWarnings("unused")
	public final int currentSize ()
	{
		try
		{
			synchronized (cache)
			{
				return cache != null?cache.size ():0;
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace ();
		}
		
		return 0;
	}
	
	@SuppressWarnings("unused")
	public final Set<K> snapshotKeys () 
	{
		try
		{
			synchronized (cache)
			{
				// Keys come from a snapshot, so later puts are not reflected in the returned set.
				return cache != null?cache.snapshot ().keySet ():null;
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace ();
		}
		
		return null;
	}
	
	public final void put2 (K key, V value)
	{
		put (key, value);
	}
	
	@Override
	public final void put (K key, V value)
	{
		try
		{
			// Get exclusive lock
			synchronized (cache)
			{
				// Add to collection
				cache.put (key, value);
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace ();
		}
	}
}
