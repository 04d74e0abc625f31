package com.nornera.android.ads.private_;

import com.nornera.android.ads.core.AdCore;
import com.nornera.android.ads.core.Registrar;
import com.nornera.android.ads.notification.NotificationCenter;
import com.nornera.android.core.private_.CoreComponents;

/**
 * The ads services built at initialisation, which AdsServices hands out. AdsComponents builds them.
 */
public interface ComponentsProvider
{
    CoreComponents getCoreComponents();

    EventTracker getEventTracker();

    AdsManager getAdsManager();

    NotificationCenter getNotificationCenter();

    AdCore getAdCore();

    Registrar getRegistrar();
}
