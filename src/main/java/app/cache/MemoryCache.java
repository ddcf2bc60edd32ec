/*
 * Caches values in memory in an LruCache that counts every entry as one unit, so the size given is
 * a maximum entry count.
 */
package app.cache;

import android.support.v4.util.LruCache;

public abstract class MemoryCache<K, V> {

	protected LruCache<K, V> cache;

	public MemoryCache(int size) {
		cache = new SizedLruCache(this, size);
	}

	public final V get(K key) {
		return cache.get(key);
	}

	public final void clear() {
		synchronized (cache) {
			cache.evictAll();
		}
	}

	public final boolean containsKey(K key) {
		return get(key) != null;
	}

	public void put(K key, V value) {
		// LruCache throws on a null key or value; the catch prints the error and the put is
		// skipped.
		try {
			synchronized (cache) {
				// The lookup and the insert share one lock on the cache, so an existing value is
				// kept and not replaced.
				if (get(key) == null) {
					cache.put(key, value);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
