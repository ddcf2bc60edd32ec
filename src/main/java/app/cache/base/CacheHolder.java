/*
 * Gives each subclass instance a protected LruMap, built with 200, as its cache.
 */
package app.cache.base;

import app.messaging.LruMap;

public abstract class CacheHolder<K, V> {

	protected LruMap<K, V> cache = new LruMap<K, V>(200);

}
