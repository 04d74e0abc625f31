/*
 * Tests image loading through VolleyImageLoader, ImageQueuerAndLoader and the shared Volley
 * ImageLoader from VolleyProvider, with PNGs served by a LocalServer. Each load reports its bitmap
 * through a callback that fills the one-slot array, and awaitMain pumps the main looper until it
 * is set. The tests also check that the loaders drop their request containers once a load ends,
 * and that a cached URL is answered from memory.
 */
package com.fennenex.utillibrary.IO;

import static com.fennenex.utillibrary.IO.LocalServer.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmap decoding real, so the loaded width matches the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VolleyImageTest {

    /**
     * A one-slot array lets the callbacks, which are lambdas, store a bitmap the test then reads.
     */
    private final Bitmap[] loaded = new Bitmap[1];
    private ImageView view;

    @Before
    public void createView() {
        view = new ImageView(RuntimeEnvironment.getApplication());
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO encodes an all-black RGB image of the given size into PNG bytes.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void imageIsLoadedIntoItsViewAndCached() throws Exception {
        byte[] image = png(3, 2);
        try (LocalServer server = new LocalServer().route("/cover.png", 200, (exchange, request) -> image, "Content-Type", "image/png")) {
            VolleyImageLoader loader = new VolleyImageLoader();
            // A zero placeholder is passed here; the callback receives the decoded bitmap.
            loader.displayImage(0, server.url("/cover.png"), view, 0, (imageView, bitmap) -> loaded[0] = bitmap);
            awaitMain(() -> loaded[0] != null);
            assertEquals(3, loaded[0].getWidth());
            assertSame(loaded[0], ((BitmapDrawable) view.getDrawable()).getBitmap());
            // Once the load is done the loader keeps no request container for it.
            assertTrue(loader.requestContainers.isEmpty());

            // the loader's memory cache answers the same URL at once, without the server
            server.close();
            ImageLoader.ImageContainer again = VolleyProvider.getImageLoader().get(server.url("/cover.png"), new ImageLoader.ImageListener() {
                @Override public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) { }
                @Override public void onErrorResponse(VolleyError error) { }
            });
            // The shared ImageLoader returns the very bitmap the loader got, so both use the same
            // memory cache.
            assertSame(loaded[0], again.getBitmap());
        }
    }

    @Test
    public void aCachedImageShownAgainInItsViewReplacesThePlaceholder() throws Exception {
        byte[] image = png(2, 2);
        try (LocalServer server = new LocalServer().route("/again.png", 200, (exchange, request) -> image, "Content-Type", "image/png")) {
            ImageQueuerAndLoader loader = new ImageQueuerAndLoader();
            // the first from the server, the next two from the cache
            for (int shown = 0; shown < 3; shown++) {
                // Cleared on each pass so awaitMain waits for this display's own callback and not
                // an earlier one.
                loaded[0] = null;
                loader.displayImage(0, server.url("/again.png"), view, android.R.drawable.ic_menu_gallery, (imageView, bitmap) -> loaded[0] = bitmap);
                awaitMain(() -> loaded[0] != null);
            }
            assertSame(loaded[0], ((BitmapDrawable) view.getDrawable()).getBitmap());
        }
    }

    @Test
    public void aFailedImageLeavesThePlaceholderAndFreesTheView() throws Exception {
        try (LocalServer server = new LocalServer().route("/missing.png", 404, "")) {
            ImageQueuerAndLoader loader = new ImageQueuerAndLoader();
            loader.displayImage(0, server.url("/missing.png"), view, android.R.drawable.ic_menu_gallery, (imageView, bitmap) -> loaded[0] = bitmap);
            // While the request is in flight one container is held for it; after the 404 it is
            // removed, which is what the wait checks.
            assertEquals(1, loader.requestContainers.size());
            awaitMain(loader.requestContainers::isEmpty);
            assertNull(loaded[0]);
            // With no bitmap delivered, the placeholder drawable stays in the view.
            assertTrue(view.getDrawable() != null);
        }
    }

    @Test
    public void aNullUrlAnswersAtOnceWithNoBitmap() {
        boolean[] immediate = new boolean[1];
        // For a null URL the listener is called at once, inside get, with isImmediate true and no
        // bitmap, so the flag is already set when get returns.
        VolleyProvider.getImageLoader().get(null, new ImageLoader.ImageListener() {
            @Override public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                immediate[0] = isImmediate && response.getBitmap() == null;
            }
            @Override public void onErrorResponse(VolleyError error) { }
        });
        assertTrue(immediate[0]);
    }
}
