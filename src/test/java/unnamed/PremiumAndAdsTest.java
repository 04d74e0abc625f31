package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Subscriptions and ads: an unpaid user sees the banners; only a premium purchase hides them. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAndAdsTest {

    @After
    public void unpaid() throws Exception {
        StandInBillingClient.owned.clear();
        ((BillingClientWrapper) appConfig("billing")).start();
    }

    @Test
    public void unpaidUserSeesBannersAndTheStoreSellsNothing() {
        assertFalse(AppConfig.INSTANCE.isPremium());
        assertTrue(AppConfig.shouldShowAds());
        assertEquals(1, new BannerAdapter(HomeBottomAdConfig.Companion.getInstance()).getItemCount());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.startSubscription(activity, AnalyticsTracker.BannerLocation.SETTINGS_BANNER);
        ShadowLooper.idleMainLooper();
        assertTrue(AppConfig.shouldShowAds());
    }

    @Test
    public void premiumPurchaseHidesTheBannersAndUnlocksSongIdentification() throws Exception {
        // Only a test makes the user paid: the store stand-in owns this purchase from now on.
        StandInBillingClient.owned.add(new Purchase(
                "{\"productId\":\"app_premium_anual\",\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":true}", ""));
        // AppConfig's own billing asks the store as at the app's start (AppConfig may have started
        // in an earlier test's application, whose preferences it keeps).
        ((BillingClientWrapper) appConfig("billing")).start();
        ShadowLooper.idleMainLooper();

        assertTrue(AppConfig.INSTANCE.isPremium());
        assertTrue(((BillingManager) appConfig("billingManager")).hasAcrSubscription());
        assertFalse(AppConfig.shouldShowAds());
        assertEquals(0, new BannerAdapter(HomeBottomAdConfig.Companion.getInstance()).getItemCount());
    }

    private static Object appConfig(String name) throws Exception {
        Field field = AppConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
