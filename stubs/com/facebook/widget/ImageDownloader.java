// Stand-in for the Facebook SDK 3.x ImageDownloader: fetches profile pictures from FacebookServer.
package com.facebook.widget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.FacebookServer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageDownloader {

	private static final Set<ImageRequest> pending = Collections.synchronizedSet(new HashSet<ImageRequest>());

	/**
	 * Answers the request on the main looper, unless it was cancelled before.
	 */
	public static void downloadAsync(final ImageRequest request) {
		pending.add(request);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!pending.remove(request)) {
					return;
				}
				// A picture URL reads https://graph.facebook.com/{uid}/picture?width=..&height=..
				Uri url = Uri.parse(request.getImageUrl().toString());
				Bitmap bitmap = FacebookServer.picture(url.getPathSegments().get(0),
						Integer.parseInt(url.getQueryParameter("width")), Integer.parseInt(url.getQueryParameter("height")));
				Exception error = (bitmap == null) ? new FacebookException("No picture at " + url) : null;
				request.getCallback().onCompleted(new ImageResponse(request, error, bitmap));
			}
		});
	}

	public static boolean cancelRequest(ImageRequest request) {
		return pending.remove(request);
	}
}
