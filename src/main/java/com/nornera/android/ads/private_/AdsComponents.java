/*
 * Builds the ads-side object graph from the shared core components and exposes each piece through
 * a getter. The constructor runs in a fixed order. A device profile is built first and shared by
 * the registrar and the event tracker. The config handler needs the registrar, and the event
 * tracker reads its config from that handler. Consent state is seeded last, from the options and
 * the config the handler loaded from storage. Every field is assigned once, in the constructor.
 */
package com.nornera.android.ads.private_;

import android.content.Context;

import com.nornera.android.ads.NorneRaOptions;
import com.nornera.android.ads.core.AdCore;
import com.nornera.android.ads.core.DefaultAdCore;
import com.nornera.android.ads.core.Registrar;
import com.nornera.android.ads.core.RegistrarImpl;
import com.nornera.android.ads.notification.DefaultNotificationCenter;
import com.nornera.android.ads.notification.NotificationCenter;
import com.nornera.android.ads.profile.DeviceProfile;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CoreComponents;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.util.ScreenMeasurer;

public class AdsComponents implements ComponentsProvider {

    public CoreComponents coreComponents;
    public AdCore adCore;
    public Registrar registrar;
    public EventTracker ads;
    public AdsManager adsManager;
    public NotificationCenter notificationCenter;

    public AdsComponents(final Context context, final NorneRaOptions options, final CoreComponents coreComponents) {
        this.coreComponents = coreComponents;

        Logger logger = coreComponents.getLogger();
        TimeProvider serverClock = coreComponents.getServerClock();
        final RequestTracker tracker = coreComponents.getRequestTracker();
        ScreenMeasurer measurer = coreComponents.getScreenMeasurer();
        final ConsentState privacyConfig = coreComponents.getConsentState();

        // The same profile instance is handed to both the registrar and the event tracker, so both
        // describe the device identically.
        final DeviceProfile deviceProfile = new DeviceProfile.Builder()
                .setContext(context)
                .setAdsKey(options.getAdsKey())
                .setServerClock(serverClock)
                .setScreenMeasurer(measurer)
                .setConsentState(privacyConfig)
                .build();

        this.adCore = new DefaultAdCore();
        this.registrar = new RegistrarImpl.Builder()
                .setContext(context)
                .setOptions(options)
                .setRequestTracker(tracker)
                .setLogger(logger)
                .setDeviceProfile(deviceProfile)
                .build();

        // Must be built before the event tracker, which takes it as its ad config, and before the
        // consent and signing steps below. Its constructor loads the stored config those steps
        // read.
        this.adsManager = new AdsConfigHandler.Builder()
                .setContext(context)
                .setLogger(logger)
                .setServerClock(serverClock)
                .setTracker(tracker)
                .setRegistrar(this.registrar)
                .setListener(privacyConfig)
                .setReloader(new ConfigValidator())
                .build();

        this.ads = new AdEventTracker.Builder()
                .setContext(context)
                .setAdConfig(this.adsManager)
                .setLogger(logger)
                .setServerClock(serverClock)
                .setRequestTracker(tracker)
                .setDeviceProfile(deviceProfile)
                .setPrivacyConfig(privacyConfig)
                .build();

        this.notificationCenter = new DefaultNotificationCenter(context, this.adCore, logger);

        // Set initial privacy consent state
        privacyConfig.setConsentRequired(!options.hasGivenPrivacyConsent());
        // The two flags are always opposites: with no consent given in the options, consent is
        // marked required and not given; with consent given, it is not required and given.
        privacyConfig.setConsentGiven(options.hasGivenPrivacyConsent());
        // The remote opt-out comes from the config loaded from storage when the handler was built.
        // Later network updates reset it through processConfigResponse.
        privacyConfig.setRemoteOptedOut(this.adsManager.isOptOut());

        // Signing follows the stored core config at startup, before any config request has been
        // made.
        tracker.setRequestSigningEnabled(this.adsManager.getCoreConfig().isRequestSigningEnabled());
    }

    /*
      Core
     */

    @Override
    public CoreComponents getCoreComponents() {
        return this.coreComponents;
    }

    /*
      Ads Core Components:
     */

    @Override
    public EventTracker getEventTracker() {
        return this.ads;
    }

    @Override
    public AdsManager getAdsManager() {
        return this.adsManager;
    }

    @Override
    public NotificationCenter getNotificationCenter() {
        return this.notificationCenter;
    }

    @Override
    public AdCore getAdCore() {
        return this.adCore;
    }

    @Override
    public Registrar getRegistrar() {
        return this.registrar;
    }

}
