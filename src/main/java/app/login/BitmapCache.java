package app.login;

import android.graphics.Bitmap;

import app.cache.MemoryCache;

/**
 * Profile pictures by URL, at most 100 of them.
 */
public final class BitmapCache extends MemoryCache<String, Bitmap> {

	/**
	 * 100 is the size limit handed to MemoryCache.
	 */
	public BitmapCache() {
		super(100);
	}
}
