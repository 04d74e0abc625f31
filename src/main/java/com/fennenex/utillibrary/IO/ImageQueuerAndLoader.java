/*
 * Shows a placeholder in an ImageView, then fetches the image through the shared Volley
 * ImageLoader from VolleyProvider and sets the bitmap when it arrives. requestContainers remembers
 * each view's pending request so that asking the same view for a different URL cancels the old
 * request, and done drops the entry once a response or error is delivered. ImageLoader.get must be
 * called on the main thread, which also receives the callbacks.
 */
package com.fennenex.utillibrary.IO;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.WeakHashMap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Utility class to centralize the image loading logic.
 */
public class ImageQueuerAndLoader {

    /**
     * Called only when a non-null bitmap was set on the view; errors never reach it.
     */
    public interface OnImageLoadedListener {
        void onImageLoaded(ImageView imageView, Bitmap bitmap);
    }

    /**
     * Weak keys let a view that is no longer referenced elsewhere be collected along with its
     * entry.
     */
    public WeakHashMap<ImageView, ImageLoader.ImageContainer> requestContainers = new WeakHashMap<>();

    public void displayImage(
            int imageId, String imageUrl, final ImageView imageView,
            int placeHolderId, OnImageLoadedListener listener) {
        imageView.setImageResource(placeHolderId);
        queuePhoto(imageId, imageUrl, imageView, listener);
    }

    public void done(ImageView imageView) {
        requestContainers.remove(imageView);
    }

    public void queuePhoto(final int imageId,
                              final String urlString,
                              final ImageView imageView,
                              OnImageLoadedListener listener) {

        final ImageLoader imageLoader = VolleyProvider.getImageLoader();

        // A view with no entry gets a new request. A different URL replaces the entry; the same
        // URL queues nothing new. A cached image answers (and runs done) inside get, before the
        // put, so only a request still waiting for its bitmap is kept.
        final ImageLoader.ImageContainer container = requestContainers.get(imageView);
        if (container == null) {
            final ImageLoader.ImageContainer cont = requestImage(imageLoader, imageId, urlString, imageView, listener);
            if (cont == null || cont.getBitmap() == null) {
                requestContainers.put(imageView, cont);
            }
        } else {
            final String url = container.getRequestUrl();
            if (!url.equals(urlString)) { //se não for o mesmo
                // Cancelling stops the old request from setting its bitmap on the view after the
                // new URL's image.
                container.cancelRequest();
                final ImageLoader.ImageContainer cont = requestImage(imageLoader, imageId, urlString, imageView, listener);
                if (cont == null || cont.getBitmap() == null) {
                    requestContainers.put(imageView, cont);
                }
            }
        }
    }

    public ImageLoader.ImageContainer requestImage(final ImageLoader imageLoader,
                                      final int imageId,
                                      final String urlString,
                                      final ImageView imageView,
                                      final OnImageLoadedListener listener){
        return imageLoader.get(urlString, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley first calls this with isImmediate true and a null bitmap for an image not
                // yet cached, so the view keeps its placeholder and done runs before queuePhoto's
                // put re-adds the entry.
                final Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    if (listener != null) {
                        listener.onImageLoaded(imageView, bitmap);
                    }
                }
                done(imageView);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the placeholder stays and the view is freed for a later request.
                done(imageView);
            }
        });
    }

}
