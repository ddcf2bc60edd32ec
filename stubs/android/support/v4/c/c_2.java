// Stand-in for the obfuscated support-library cache: support-v4's LruCache.
package android.support.v4.c;

import android.support.v4.util.LruCache;

public abstract class c_2<K, V> extends LruCache<K, V> {

	public c_2(int maxSize) {
		super(maxSize);
	}

	public final V a(K key) {
		return get(key);
	}

	public final V a(K key, V value) {
		return put(key, value);
	}

	public final void a_5() {
		evictAll();
	}

	protected abstract int a();

	@Override
	protected final int sizeOf(K key, V value) {
		return a();
	}
}
