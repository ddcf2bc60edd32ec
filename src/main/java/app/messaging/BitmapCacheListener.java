/*
 * Adapts the image widget's SetBitmapListener to DataManager. Cache lookups go to loadBitmap, and
 * each bitmap that is set is stored through cacheBitmap, which keeps only the first bitmap for
 * each url.
 */
package app.messaging;

import android.graphics.Bitmap;

import com.facebook.widget.SetBitmapListener;

/**
 * Bitmap listener backed by the data manager's bitmap cache.
 */
final class BitmapCacheListener implements SetBitmapListener {

  final DataManager data;
  BitmapCacheListener(DataManager data) {
    this.data = data;
  }

  @Override
  public final Bitmap getFromCache(String url) {
    return data.loadBitmap(url);
  }

  @Override
  public final void onSetImageBitmap(String url, Bitmap bitmap) {
    data.cacheBitmap(url, bitmap);
  }

}
