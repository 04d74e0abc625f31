package com.nornera.android.location;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;

import com.nornera.android.location.internal.Analytics;
import com.nornera.android.location.internal.CustomActionEvent;
import com.nornera.android.location.internal.GeocoderUtils;
import com.nornera.android.location.internal.SdkModules;

import java.util.Locale;

/**
 * What the other SDK parts (engagement) call on the location SDK.
 */
public final class InLocoPrivate
{
    /**
     * Runs the main and the configurable models modules, so the location config is loaded and
     * kept up to date.
     */
    public static void initConfigurableModels(Context context)
    {
        InLocoOptions options = InLocoOptions.getInstance(context);
        SdkModules.mainModule.execute(context, options);
        SdkModules.configurableModelsModule.execute(context, options);
    }

    /**
     * Runs the modules that follow the configurable models: error upload, analytics, location,
     * geofencing and the SDK module.
     */
    public static void initLocation(Context context)
    {
        InLocoOptions options = InLocoOptions.getInstance(context);
        for (SdkModules.SdkModule module : SdkModules.modules)
        {
            if (module != SdkModules.mainModule && module != SdkModules.configurableModelsModule)
            {
                module.execute(context, options);
            }
        }
    }

    /**
     * Asks for a fresh location fix now.
     */
    public static void requestLocalizationRefresh(Context context)
    {
        Analytics.getLocationTracker().requestUpdates();
    }

    public static Address requestGeocodingAddress(Context context, Locale locale, String address)
    {
        return GeocoderUtils.geocodeLocationName(context, locale, address);
    }

    /**
     * Hands an action that Android or Play services delivered to the location components, after
     * starting the SDK from the stored options if this process has not started it yet.
     */
    static void handleAction(Context context, String action, Bundle extras)
    {
        if (!Analytics.isSetup())
        {
            InLoco.init(context);
        }
        if (Analytics.isSetup())
        {
            Analytics.getEventDispatcher().post(new CustomActionEvent(action, extras));
        }
    }
}
