/*
 * Contract to fetch cached bitmaps by URL and take newly set ones.
 */
package com.facebook.widget;

import android.graphics.Bitmap;

public interface SetBitmapListener {

    Bitmap getFromCache(String url);

    void onSetImageBitmap(String url, Bitmap bitmap);

}
