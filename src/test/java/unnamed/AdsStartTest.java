package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.nornera.android.ads.private_.AdsServices;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Start-up of the ads SDKs: the first screen starts each once, and a waiting banner hears when MoPub is ready. */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {

    /**
     * A screen started by an earlier test in this JVM may have left MoPub initializing: its answer
     * was posted to that test's main looper, which was reset, so MoPub would refuse to start again.
     */
    @Before
    public void forgetAnEarlierTestsUnansweredMoPubStart() throws Exception {
        Field initializing = MoPub.class.getDeclaredField("sSdkInitializing");
        initializing.setAccessible(true);
        initializing.setBoolean(null, false);
    }

    @Test
    public void firstScreenStartsTheAdsSdkAndWaitingBannersHearIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] heard = {false};
        ServiceInitializer.instance.addListener(() -> heard[0] = true);
        ServiceInitializer.instance.initialize(activity);
        ServiceInitializer.instance.initialize(activity);
        for (int i = 0; i < 100 && !heard[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(heard[0]);
        assertTrue(ServiceInitializer.instance.isInitialized());
    }

    @Test
    public void screensStartTheBundledAdsSdkOnceWithTheAppsKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NorneRaHelper.init(activity);
        Object started = AdsServices.getSdkInstance();
        assertNotNull(started);
        NorneRaHelper.init(activity);
        assertSame(started, AdsServices.getSdkInstance());
    }
}
