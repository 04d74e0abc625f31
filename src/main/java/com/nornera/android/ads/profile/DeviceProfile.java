/*
 * Holds the context, ads key, server clock, screen measurer and consent state that a Builder
 * collects, and renders the device part of an ad request. Building a profile also registers its
 * ads key as the app id in AppConfig, so construction has that side effect. Device facts come from
 * a new DeviceInfo on each call, and toJson adds the advertising id only while consentState allows
 * tracking.
 */
package com.nornera.android.ads.profile;

import android.content.Context;

import com.nornera.android.ads.core.AppConfig;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.profile.DeviceInfo;
import com.nornera.android.core.util.ScreenMeasurer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This device as the ad server sees it: the app's ads key, the device's facts, and its
 * advertising id while consent allows it.
 */
public class DeviceProfile implements DeviceProfileProvider
{
    public final Context context;
    public final String adsKey;
    public final TimeProvider serverClock;
    public final ScreenMeasurer screenMeasurer;
    public final ConsentState consentState;

    private DeviceProfile(Builder builder)
    {
        // Only the application context is kept, so the profile holds no reference to an Activity
        // passed to the builder.
        this.context = builder.context.getApplicationContext();
        this.adsKey = builder.adsKey;
        this.serverClock = builder.serverClock;
        this.screenMeasurer = builder.screenMeasurer;
        this.consentState = builder.consentState;
        // This runs once for every profile built, writing its ads key into AppConfig.
        AppConfig.getInstance(context).setAppId(adsKey);
    }

    @Override
    public String getAdsKey()
    {
        return adsKey;
    }

    @Override
    public DeviceInfo getDeviceInfo()
    {
        // A new DeviceInfo is created on each call instead of being cached.
        return new DeviceInfo(context);
    }

    /**
     * The device part of an ad request. mad_id is sent only while consent allows tracking.
     */
    public JSONObject toJson() throws JSONException
    {
        DeviceInfo info = getDeviceInfo();
        JSONObject json = new JSONObject();
        json.put("ilm_id", Device.getDeviceId(context));
        // When tracking is refused, the mad_id key is left out entirely rather than sent as null.
        if (consentState.isTrackingAllowed())
        {
            json.put("mad_id", Device.getAdOrDeviceId(context));
        }
        json.put("os", "android");
        // The OS version is always sent as a string, whatever type getOsVersion returns.
        json.put("os_version", String.valueOf(info.getOsVersion()));
        json.put("manufacturer", info.getManufacturer());
        json.put("model", info.getModel());
        json.put("density_ratio", info.getDensityRatio());
        // The timestamp comes from the server clock passed in, not from the device's own clock.
        json.put("timestamp", serverClock.getServerTime());
        json.put("app_package_name", context.getPackageName());
        return json;
    }

    /**
     * Each setter returns the builder for chaining. build passes the builder to the constructor as
     * it is, without checking that any field was set.
     */
    public static class Builder
    {
        public Context context;
        public String adsKey;
        public TimeProvider serverClock;
        public ScreenMeasurer screenMeasurer;
        public ConsentState consentState;

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setAdsKey(String adsKey)
        {
            this.adsKey = adsKey;
            return this;
        }

        public Builder setServerClock(TimeProvider serverClock)
        {
            this.serverClock = serverClock;
            return this;
        }

        public Builder setScreenMeasurer(ScreenMeasurer screenMeasurer)
        {
            this.screenMeasurer = screenMeasurer;
            return this;
        }

        public Builder setConsentState(ConsentState consentState)
        {
            this.consentState = consentState;
            return this;
        }

        public DeviceProfile build()
        {
            return new DeviceProfile(this);
        }
    }
}
