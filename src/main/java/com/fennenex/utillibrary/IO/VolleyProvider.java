/*
 * Keeps one process-wide Volley request queue, in-memory bitmap cache and SafeImageLoader in
 * static fields. One of the init methods must run before the getters, which throw
 * IllegalStateException while a field is still null; calling init again replaces all three,
 * discarding the cached bitmaps. init(Context) lets Volley build the queue, while init(Context,
 * int) builds it with a size-limited disk cache. Both pick the HTTP stack through getHttpStack,
 * and parseError maps Volley failures onto HttpRequestManager.ErrorCode.
 */
package com.fennenex.utillibrary.IO;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import androidx.collection.LruCache;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

public class VolleyProvider {

    public static RequestQueue requestQueue;
    public static BitmapLruCache imageCache;
    public static SafeImageLoader imageLoader;

    public static RequestQueue getRequestQueue(){
        if(requestQueue == null)
            throw new IllegalStateException("RequestQueue not initialized");
        return requestQueue;
    }

    public static BitmapLruCache getImageCache(){
        if(imageCache == null)
            throw new IllegalStateException("BitmapLruCache not initialized");
        return imageCache;
    }

    public static ImageLoader getImageLoader(){
        if(imageLoader == null)
            throw new IllegalStateException("ImageLoader not initialized");
        return imageLoader;
    }

    /**
     * Checks run in order and the first match wins; anything unmatched, such as a ServerError with
     * status 500, stays GENERAL.
     */
    public static HttpRequestManager.ErrorCode parseError(VolleyError e){
        HttpRequestManager.ErrorCode errorCode = HttpRequestManager.ErrorCode.GENERAL;
        if(e instanceof TimeoutError){
            errorCode = HttpRequestManager.ErrorCode.TIMEOUT;
        }else if(e instanceof ParseError){
            errorCode = HttpRequestManager.ErrorCode.EMPTY;
        }else if(e instanceof ServerError && e.networkResponse.statusCode == 404){
            errorCode = HttpRequestManager.ErrorCode.NOT_FOUND;
        }else if(e instanceof NoConnectionError){
            errorCode = HttpRequestManager.ErrorCode.NO_INTERNET;
        }
        return errorCode;
    }

    public static HttpStack getHttpStack(){
        HttpStack stack;
        // SDK 21 and up uses OkHttpStack, 14 to 20 a HurlStack that sends an image Accept header,
        // 9 and below HttpClientStack, and 10 to 13 a plain HurlStack; e.g. SDK 19 takes the
        // second branch.
        if (Build.VERSION.SDK_INT > 20) {
            stack = new OkHttpStack();
        } else if(Build.VERSION.SDK_INT >= 14){
            stack = new HurlStack(){
                @Override
                public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
                    if(request instanceof ImageRequest)
                        additionalHeaders.put("Accept", "image/webp,*/*");
                    return super.executeRequest(request, additionalHeaders);
                }

            };
        } else if (Build.VERSION.SDK_INT <= 9) {
            stack = new HttpClientStack(AndroidHttpClient.newInstance("volley/0"));
        } else {
            stack = new HurlStack();
        }
        return stack;
    }

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context, getHttpStack());
        imageCache = new BitmapLruCache();
        imageLoader = new SafeImageLoader(requestQueue, imageCache);
    }

    public static void init(Context context, int cacheSize) {
        HttpStack stack = getHttpStack();
        // Disk entries live in a "volley" folder under the app cache directory, capped at
        // cacheSize bytes.
        File rootCache = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(rootCache, cacheSize), new BasicNetwork(stack));
        // A hand-built queue dispatches nothing until started; Volley.newRequestQueue in the other
        // init starts its queue itself.
        queue.start();

        requestQueue = queue;
        imageCache = new BitmapLruCache();
        imageLoader = new SafeImageLoader(requestQueue, imageCache);
    }

    /**
     * In-memory LRU used by the image loaders; entries are keyed by whatever string the loader
     * passes, and capacity is counted in bytes because sizeOf returns bitmap bytes.
     */
    public static class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        /**
         * A quarter of the maximum heap in bytes, e.g. a 256 MB heap gives a 64 MB cache; it is
         * read each time a cache is constructed.
         */
        public static int MAX_SIZE = (int) (Runtime.getRuntime().maxMemory() / 4);
        public BitmapLruCache() { super(MAX_SIZE); }
        @Override public int sizeOf(String key, Bitmap value) {
            // Bytes per row times rows, e.g. a 100 by 100 ARGB_8888 bitmap has 400-byte rows and
            // counts as 40000.
            return value.getRowBytes()* value.getHeight();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }

    }

}
