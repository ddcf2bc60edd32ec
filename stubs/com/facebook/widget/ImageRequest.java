// Stand-in for the Facebook SDK 3.x ImageRequest: a picture URL and the callback ImageDownloader answers.
package com.facebook.widget;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

public class ImageRequest {

	public interface Callback {
		void onCompleted(ImageResponse response);
	}

	private final URL imageUrl;
	private final Callback callback;

	private ImageRequest(Builder builder) {
		imageUrl = builder.imageUrl;
		callback = builder.callback;
	}

	public static URL getProfilePictureUrl(String userId, int width, int height) throws MalformedURLException {
		return new URL("https://graph.facebook.com/" + userId + "/picture?width=" + width + "&height=" + height);
	}

	final URL getImageUrl() {
		return imageUrl;
	}

	final Callback getCallback() {
		return callback;
	}

	public static class Builder {
		private final URL imageUrl;
		private Callback callback;

		public Builder(Context context, URL imageUrl) {
			this.imageUrl = imageUrl;
		}

		public Builder setCallback(Callback callback) {
			this.callback = callback;
			return this;
		}

		/**
		 * The stand-in's downloader cancels by request, so the tag has no use.
		 */
		public Builder setCallerTag(Object callerTag) {
			return this;
		}

		/**
		 * The stand-in's pictures come without redirects, so there is nothing to allow.
		 */
		public Builder setAllowCachedRedirects(boolean allowCachedRedirects) {
			return this;
		}

		public ImageRequest build() {
			return new ImageRequest(this);
		}
	}
}
