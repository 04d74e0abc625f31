/*
 * Checks FeatureFlags directly against the application context: every managed setting reads its
 * default and then keeps a flipped value, the floating video flag needs both its stored choice and
 * the overlay permission that ShadowSettings fakes, and clearCache deletes cache files and puts
 * managed settings back to their defaults while the super-user log switch stays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Settings: the switches persist, the floating video needs its permission, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachSwitchPersistsFromItsDefault() {
        // All settings are flipped before any is read back, so the second loop also shows that
        // writing one leaves the others as written.
        for (FeatureFlags.ManagedSetting setting : FeatureFlags.ManagedSetting.values()) {
            assertEquals(setting.name(), setting.getDefaultValue(), FeatureFlags.isEnabled(context, setting));
            FeatureFlags.set(context, setting, !setting.getDefaultValue());
        }
        for (FeatureFlags.ManagedSetting setting : FeatureFlags.ManagedSetting.values()) {
            assertEquals(setting.name(), !setting.getDefaultValue(), FeatureFlags.isEnabled(context, setting));
        }
    }

    @Test
    public void floatingVideoIsOnOnlyWhenChosenAndPermitted() {
        FeatureFlags.FeatureFlag flag = FeatureFlags.FeatureFlag.FLOATING_VIDEO;
        ShadowSettings.setCanDrawOverlays(false);
        FeatureFlags.setPermissionPref(context, flag, true);
        assertTrue(FeatureFlags.getPermissionPref(context, flag));
        // Stored choice on but overlays denied: the flag reads off, since it needs both.
        assertFalse(FeatureFlags.isEnabled(context, flag));

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(FeatureFlags.isEnabled(context, flag));
        FeatureFlags.setPermissionPref(context, flag, false);
        assertFalse(FeatureFlags.isEnabled(context, flag));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndPutsTheSettingsBack() throws Exception {
        File cached = new File(context.getCacheDir(), "image.bin");
        assertTrue(cached.createNewFile());
        FeatureFlags.set(context, FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY, false);
        FeatureFlags.setSuperUserLogEnabled(true);

        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean result = new AtomicBoolean();
        // The callback records whether clearing succeeded and releases the latch.
        FeatureFlags.clearCache(context, success -> {
            result.set(success);
            done.countDown();
        });
        // Waiting in 10 ms slices while idling the main looper lets a callback posted to the main
        // thread run; a plain await would never see it.
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            ShadowLooper.idleMainLooper();
        }

        assertTrue(result.get());
        assertFalse(cached.exists());
        // Autoplay was set off before and is back to its default of on.
        assertTrue(FeatureFlags.isEnabled(context, FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY));
        // The super user's own switches are no settings of the screen and stay.
        assertTrue(FeatureFlags.isSuperUserLogEnabled());
    }
}
