/*
 * Shows remote images in ImageViews on top of the queueing done by ImageQueuerAndLoader.
 * displayImage first looks in the shared VolleyProvider bitmap cache under a prefixed key; a hit
 * cancels any pending request tracked for that view in requestContainers and shows the bitmap at
 * once, while a miss shows the placeholder and queues the URL. requestImage issues the actual
 * Volley load and calls done(view) after both success and error.
 */
package com.fennenex.utillibrary.IO;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class VolleyImageLoader extends ImageQueuerAndLoader {

    public static final String ROUNDED_IMAGES_CACHE_KEY = "#FT#%s";

    public static String getCacheKey(String url){
        return String.format(ROUNDED_IMAGES_CACHE_KEY, url);
    }

    @Override
    public void displayImage(int pos, String imageUrl, ImageView imageView, int loadingResource, OnImageLoadedListener listener) {
        Bitmap bitmap = VolleyProvider.getImageCache().getBitmap(getCacheKey(imageUrl));
        if(bitmap != null) {
            ImageLoader.ImageContainer request = requestContainers.get(imageView);
            if(request != null) {
                request.cancelRequest();
                // Cancelling drops the older load for this view so its result cannot replace the
                // bitmap set below.
                requestContainers.remove(imageView);
            }
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(loadingResource);
            super.queuePhoto(pos, imageUrl, imageView, listener);
        }
    }


    @Override
    public ImageLoader.ImageContainer requestImage(ImageLoader loader, int pos, final String url, final ImageView view, final OnImageLoadedListener listener) {
        try {
            return loader.get(url, new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    done(view);
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    Bitmap bmp = response.getBitmap();
                    if(bmp != null && bmp != null && view.getContext() != null){
                        view.setImageBitmap(bmp);
                        if(listener != null)
                            listener.onImageLoaded(view, bmp);
                    }
                    done(view);
                }

            });
        } catch (Exception e) {
            // Any exception from starting the load is logged and yields a null container.
            e.printStackTrace();
            return null;
        }
    }

}
