package app.cache;

import android.support.v4.util.LruCache;

/**
 * Size-bounded cache where each entry counts as one unit, so size is an entry count.
 */
public abstract class MemoryCache<K, V> {

	protected LruCache<K, V> cache2;

	public MemoryCache(int size) {
		cache2 = new SizedLruCache(this, size);
	}

	public final V get(K key) {
		return cache2.get(key);
	}

	public final void clear() {
		synchronized (cache2) {
			cache2.evictAll();
		}
	}

	public final boolean containsKey(K imageProvider) {
		return get(imageProvider) != null;
	}

	/**
	 * Keeps the first value stored for a key; a later put for the same key is ignored. Failures
	 * are printed, not thrown.
	 */
	public void put(K imagePr, V bitmap) {
		try {
			// The check and the insert share one lock so two threads cannot both insert.
			synchronized (cache2) {
				if (get(imagePr) == null) {
					cache2.put(imagePr, bitmap);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
