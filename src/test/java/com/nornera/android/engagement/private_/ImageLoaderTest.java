/*
 * Drives ImageLoader against dynamic proxies for EngagementService and EngagementApi, to check how
 * a push's icon and image are fetched together. The fake service answers any URL containing /icon
 * at once and parks the other callbacks in pending, so each test decides when the image result
 * arrives. Each fetch returns a Cancellable that records "cancel". The seen list keeps, in order,
 * the names of api methods called, the cancels, and whatever reaches the loader's callback, and
 * the assertions read that order.
 */
package com.nornera.android.engagement.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.Cancellable;
import com.nornera.android.core.private_.SdkException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest
{
    final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    final List<Object> seen = new ArrayList<>();
    final List<Callback<Bitmap>> pending = new ArrayList<>();

    /** The service answers the icon at once and keeps the image's callback pending. */
    EngagementService service()
    {
        // args[0] is read as the URL and args[1] as the bitmap callback, so this proxy fits only
        // service methods with that argument order.
        return (EngagementService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EngagementService.class}, (proxy, method, args) -> {
                    Callback<Bitmap> callback = (Callback<Bitmap>) args[1];
                    if (((String) args[0]).contains("/icon")) callback.onSuccess(bitmap);
                    else pending.add(callback);
                    return new Cancellable() { public void cancel() { seen.add("cancel"); } };
                });
    }

    EngagementApi target()
    {
        // Records only the name of each method called on the api, such as setDelay.
        return (EngagementApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EngagementApi.class},
                (proxy, method, args) -> seen.add(method.getName()));
    }

    EngagementData.Content pushContent() throws Exception
    {
        return new EngagementParser(new DisplayMetricsStore(RuntimeEnvironment.getApplication()))
                .parseFromMap(Collections.singletonMap("in_loco_data", EngagementParserTest.PUSH)).getContent();
    }

    ImageLoader.Callback record()
    {
        return new ImageLoader.Callback()
        {
            // Both outcomes go to seen, so the test can count how often and in what order the
            // loader reported.
            public void onSuccess(NotificationIcons icons) { seen.add(icons); }

            public void onError(SdkException error) { seen.add(error); }
        };
    }

    @Test
    public void iconAndImageOfAPushAreLoaded() throws Exception
    {
        // Loading asks for both images: the icon resolves inside the call, which leaves the image
        // as the one pending callback.
        new ImageLoader(service(), target()).load(pushContent(), record());
        assertEquals(1, pending.size());
        pending.get(0).onSuccess(bitmap);

        // setDelay is the first thing recorded, with no cancel before it. The icon set then holds
        // the same bitmap in both places, because both fetches returned it.
        assertEquals("setDelay", seen.get(0));
        assertEquals(new NotificationIcons(bitmap, bitmap), seen.get(1));
    }

    @Test
    public void firstFailureCancelsTheFetchesAndIsReportedOnce() throws Exception
    {
        new ImageLoader(service(), target()).load(pushContent(), record());
        SdkException error = new SdkException("image");
        // The same pending image callback fails twice; only the first error may reach the loader's
        // callback.
        pending.get(0).onError(error);
        pending.get(0).onError(new SdkException("again"));

        // Exactly three entries are expected: a cancel first and the first error last, compared by
        // identity, so the second error added nothing.
        assertEquals(3, seen.size());
        assertEquals("cancel", seen.get(0));
        assertSame(error, seen.get(2));
    }
}
