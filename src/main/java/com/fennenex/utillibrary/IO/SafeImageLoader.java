/*
 * Volley image loader that answers a null URL itself: both get overloads first try safeRequest,
 * which reports an empty container to the listener at once, marked immediate, and returns it; any
 * other URL goes down the normal ImageLoader path.
 */
package com.fennenex.utillibrary.IO;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public class SafeImageLoader extends ImageLoader {

    public SafeImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    private ImageContainer safeRequest(String url, ImageListener listener){
        if (url == null) {
            ImageContainer temp = new ImageContainer(null, null, null, null);
            listener.onResponse(temp, true);
            return temp;
        }
        // Null here means the URL was not handled, so the caller falls through to super.get.
        return null;
    }

    @Override
    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight) {
        ImageContainer container = safeRequest(url, listener);
        return (container == null)? super.get(url, listener, maxWidth, maxHeight) : container;
    }

    @Override
    public ImageContainer get(String requestUrl, ImageListener imageListener) {
        ImageContainer container = safeRequest(requestUrl, imageListener);
        return (container == null)? super.get(requestUrl, imageListener) : container;
    }

}
