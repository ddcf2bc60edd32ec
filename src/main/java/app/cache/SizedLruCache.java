package app.cache;

import android.support.v4.util.LruCache;

/**
 * Cache used by MemoryCache; it keeps a reference to the MemoryCache that created it.
 */
final class SizedLruCache extends LruCache {
	SizedLruCache(MemoryCache parent, int size) {
		super(size);
		owner = parent;
	}

	// Every entry counts as one unit of the cache size.
	@Override
	protected final int sizeOf(Object key, Object value) {
		return 1;
	}

	final MemoryCache owner;
}
