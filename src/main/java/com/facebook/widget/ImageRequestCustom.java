/*
 * Downloads a profile picture of a given square size asynchronously and hands the bitmap to a
 * callback. loadPicture stores the callback and starts a request. The downloader's completion
 * reaches processResponse, which keeps only the latest request's result and, after a cached
 * redirect, requests the picture again without one.
 */
package com.facebook.widget;

import android.content.Context;
import android.graphics.Bitmap;

import java.net.MalformedURLException;

public class ImageRequestCustom{

    /**
     * The one request whose response is accepted; each new send cancels and replaces it, and it is
     * cleared when its response arrives.
     */
    private ImageRequest lastRequest;
    private Context ctx;
    private String profileId;
    private int size;
    private CallbackCustom callback;

    public ImageRequestCustom(Context ctx, String uid, int size) {
        this.ctx = ctx;
        this.profileId = uid;
        this.size =  size;
    }

    // callback from ImageDownloader
    final void processResponse(ImageResponse response) {
        if (response.getRequest() != lastRequest) {
            // this call comes from a previous request, disregard
            return;
        }
        // Cleared before the possible re-request below, so sendImageRequest doesn't cancel the
        // request that just finished.
        lastRequest = null;

        // get the bitmap, if present
        Bitmap bitmap = response.getBitmap();

        if (response.getError() != null) {
            // On error only a message is printed, and the callback is not called.
            System.out.println("Error in downloading profile picture for profileId.");
        }
        else if (bitmap != null) {
            // With a cached redirect the callback can run twice: once here and once for the fresh
            // request.
            setImageBitmap(bitmap);
            // the bitmap came through a cached redirect, so request it again without one
            if (response.isCachedRedirect()) {
                sendImageRequest( false);
            }
        }
    }

    private void sendImageRequest(boolean allowCachedRedirect) {
        try {
           ImageRequest request = new ImageRequest.Builder(ctx, ImageRequest.getProfilePictureUrl(profileId,
                   size, size)).setAllowCachedRedirects(allowCachedRedirect).setCallerTag(this).setCallback(new ImageRequest.Callback() {
                @Override
                public void onCompleted(ImageResponse response) {
                    processResponse(response);
                }
            }).build();

            // cancel the previous request, if it is still outstanding
            if (lastRequest != null) {
                ImageDownloader.cancelRequest(lastRequest);
            }

            lastRequest = request;

            ImageDownloader.downloadAsync(request);
        } catch (MalformedURLException e) {
            // A bad URL only prints a trace; lastRequest stays as it was and the callback is not
            // called.
            e.printStackTrace();
        }
    }

    public void loadPicture(CallbackCustom callback){
        this.callback = callback;
        sendImageRequest(true);
    }

    public void setImageBitmap(Bitmap bitmap){
        if(callback != null && bitmap != null){
            callback.onCompleted(bitmap);
        }
    }

    public interface CallbackCustom{
        public void onCompleted(Bitmap bitmap);
    }
}
