package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.fennenex.ouvirmusica.LetrasApp;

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
    public void unpaid() {
        StandInBillingClient.owned.clear();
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
        boolean[] changed = {false};
        BillingManager manager = new BillingManager(LetrasApp.getContext(), new BillingManager.BillingListener() {
            @Override public void onAcrChanged() {}
            @Override public void onLetrasChanged() { changed[0] = true; }
        });
        new BillingClientWrapper(LetrasApp.getContext(), manager).start();
        ShadowLooper.idleMainLooper();

        assertTrue(changed[0]);
        assertTrue(manager.hasLetrasPremium());
        assertTrue(manager.hasAcrSubscription());
        assertFalse(AppConfig.shouldShowAds());
        assertEquals(0, new BannerAdapter(HomeBottomAdConfig.Companion.getInstance()).getItemCount());
    }
}
