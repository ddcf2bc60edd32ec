// Stand-in for the Facebook SDK 3.x ImageResponse: the picture ImageDownloader got, or its error.
package com.facebook.widget;

import android.graphics.Bitmap;

public class ImageResponse {

	private final ImageRequest request;
	private final Exception error;
	private final Bitmap bitmap;

	ImageResponse(ImageRequest request, Exception error, Bitmap bitmap) {
		this.request = request;
		this.error = error;
		this.bitmap = bitmap;
	}

	public ImageRequest getRequest() {
		return request;
	}

	public Exception getError() {
		return error;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * The stand-in's pictures come without redirects.
	 */
	public boolean isCachedRedirect() {
		return false;
	}
}
