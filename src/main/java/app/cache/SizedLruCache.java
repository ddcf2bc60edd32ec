package app.cache;

import android.support.v4.c.c_2;

/**
 * Cache used by MemoryCache; it keeps a reference to the MemoryCache that created it.
 */
final class SizedLruCache extends c_2 {
	SizedLruCache(MemoryCache parent, int size) {
		super(size);
		owner = parent;
	}

	// Every entry counts as one unit of the cache size.
	@Override
	protected final int a() {
		return 1;
	}

	final MemoryCache owner;
}
