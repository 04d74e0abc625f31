/*
 * Static service locator for the ads module. One ComponentsProvider is stored in
 * DependencyRegistry under a fixed key by setSdkInstance, and each service getter reads it back
 * and walks either to its CoreComponents or to one of the provider's own ad services. Each such
 * getter catches the NullPointerException that a null provider or component produces and returns
 * whatever InitializationGuard yields for the requested class, so callers do not see the raw
 * exception. setSdkInstance has to run before the getters can return real services.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.core.Registrar;
import com.nornera.android.ads.core.AdCore;
import com.nornera.android.ads.notification.NotificationCenter;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CoreComponents;
import com.nornera.android.core.private_.DependencyRegistry;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.util.InitializationGuard;

public class AdsServices
{

  public static final String TAG = LogTags.getTag(AdsServices.class);

  /**
   * Used by both setSdkInstance and getSdkInstance, so the provider is stored and read back under
   * this one key.
   */
  private static final String INSTANCE_REGISTRY_KEY = "K6H24J55:009DNSGAS";

  public static void setSdkInstance(ComponentsProvider componentsProvider)
  {
    DependencyRegistry.register(INSTANCE_REGISTRY_KEY, componentsProvider);
  }

  public static com.nornera.android.core.permissions.PermissionsManager getPermissionsManager()
  {
    try
    {
      // The catch covers any NullPointerException in the chain, including one raised inside the
      // getter itself, and treats it as the SDK not being initialized.
      return getCoreComponent().getPermissionsManager();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(com.nornera.android.core.permissions.PermissionsManager.class);
    }
  }

  public static Clock getClock()
  {
    try
    {
      return getCoreComponent().getClock();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(Clock.class);
    }
  }

  public static com.nornera.android.core.private_.NetworkConnectivity getConnectivity()
  {
    try
    {
      return getCoreComponent().getConnectivity();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(com.nornera.android.core.private_.NetworkConnectivity.class);
    }
  }

  public static com.nornera.android.core.util.ScreenMeasurer getScreenMeasurer()
  {
    try
    {
      return getCoreComponent().getExecutor();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(com.nornera.android.core.util.ScreenMeasurer.class);
    }
  }

  public static ConsentState getCoreSettings()
  {
    try
    {
      return getCoreComponent().getConsentState();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(ConsentState.class);
    }
  }

  public static EventDispatcher getEventDispatcher()
  {
    try
    {
      return getCoreComponent().getEventDispatcher();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(EventDispatcher.class);
    }
  }

  public static EventTracker getAdRequests()
  {
    try
    {
      return getSdkInstance().getEventTracker();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(EventTracker.class);
    }
  }

  public static AdsManager getAdsService()
  {
    try
    {
      return getSdkInstance().getAdsManager();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(AdsManager.class);
    }
  }

  public static NotificationCenter getNotifications()
  {
    try
    {
      return getSdkInstance().getNotificationCenter();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(NotificationCenter.class);
    }
  }

  public static AdCore getAdsCore()
  {
    try
    {
      return getSdkInstance().getAdCore();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(AdCore.class);
    }
  }

  public static Registrar getAdsTracker()
  {
    try
    {
      return getSdkInstance().getRegistrar();
    }
    catch (NullPointerException exp)
    {
      return requireInitialized(Registrar.class);
    }
  }

  public static ComponentsProvider getSdkInstance()
  {
    // Unchecked cast: a value under this key that is not a ComponentsProvider fails with
    // ClassCastException, which the getters do not catch.
    return (ComponentsProvider) DependencyRegistry.get(INSTANCE_REGISTRY_KEY);
  }

  public static CoreComponents getCoreComponent()
  {
    // Has no guard of its own: when getSdkInstance returns null this throws NullPointerException,
    // which the getters rely on to reach requireInitialized.
    return getSdkInstance().getCoreComponents();
  }

  public static Logger getLogger()
  {
    try
    {
      return getCoreComponent().getLogger();
    }
    catch (NullPointerException exception)
    {
      return requireInitialized(Logger.class);
    }
  }

  /**
   * Generic so each getter can return the guard's result directly as its own type; what an
   * uninitialized SDK yields is decided entirely by InitializationGuard.
   */
  public static <T> T requireInitialized(Class<T> service)
  {
    return InitializationGuard.handleNotInitialized(service, TAG, "The SDK must be initiated before calling this method.");
  }

}
