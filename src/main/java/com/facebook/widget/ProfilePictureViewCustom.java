package com.facebook.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.net.MalformedURLException;

/**
 * Shows a user's profile picture: taken from the bitmap listener's cache when it holds the URL,
 * otherwise loaded through ImageRequestCustom and handed to the listener's cache.
 */
public class ProfilePictureViewCustom extends ImageView {

    /**
     * Requested as both width and height, and used for both the URL and the loader.
     */
    private static final int SIZE = 100;

    private SetBitmapListener bitmapListener;
    private String profileId;
    private String url;

    public ProfilePictureViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // shows while there is no picture
        setBackgroundColor(Color.LTGRAY);
    }

    public void setBitmapListener(SetBitmapListener listener) {
        bitmapListener = listener;
    }

    public String getProfileId() {
        return profileId;
    }

    public void zerarImagem() {
        setImageDrawable(null);
    }

    public void setProfileId(String id) {
        profileId = id;
        // url is cleared first, so a picture still loading for the old id is only cached and not
        // shown.
        url = null;
        // A null or empty id stops here, with no request and no cache lookup.
        if (id == null || id.length() == 0) {
            return;
        }
        try {
            // The URL is both the cache key and the tag for the staleness check in Loaded.
            url = ImageRequest.getProfilePictureUrl(id, SIZE, SIZE).toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        // Without a bitmap listener there is no cache: every call loads, and nothing is stored.
        Bitmap cached = bitmapListener != null ? bitmapListener.getFromCache(url) : null;
        if (cached != null) {
            setImageBitmap(cached);
        } else {
            new ImageRequestCustom(getContext(), id, SIZE).loadPicture(new Loaded(url));
        }
    }

    /**
     * A picture that arrives after the view moved on to another profile is only cached.
     */
    private final class Loaded implements ImageRequestCustom.CallbackCustom {

        private final String requested;

        Loaded(String requested) {
            this.requested = requested;
        }

        @Override
        public void onCompleted(Bitmap bitmap) {
            if (bitmapListener != null) {
                // Every picture is handed to the cache, even one that arrives for an earlier id.
                bitmapListener.onSetImageBitmap(requested, bitmap);
            }
            if (requested.equals(url)) {
                setImageBitmap(bitmap);
            }
        }
    }
}
